/*
 * Bare AppCompat activity whose onCreate only calls the superclass, setting no layout.
 */
package com.almelix.lovesms;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
