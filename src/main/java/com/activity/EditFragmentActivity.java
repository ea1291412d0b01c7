/*
 * An activity whose onCreate only calls the superclass, so it sets no layout of its own.
 */
package com.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class EditFragmentActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
