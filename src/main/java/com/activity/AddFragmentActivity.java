/*
 * An empty activity that adds nothing to AppCompatActivity's default behaviour.
 */
package com.activity;

import androidx.appcompat.app.AppCompatActivity;

public class AddFragmentActivity extends AppCompatActivity {
}
