/*
 * Empty activity with no layout or behaviour; ViewReminder's add button starts it.
 */
package com.almelix.lovesms;

import android.app.Activity;

public class AddReminderActivity extends Activity 
{
}
