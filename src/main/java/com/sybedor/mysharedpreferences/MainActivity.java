/*
 * Runs the entry screen, where a logo, a welcome text and a third text view share space with an
 * info text view, and two click handlers switch between these states. giveInformation hides the
 * three views and fills the info view from a string resource. moveSharedPreferences undoes that
 * and opens the MyPreferences screen. The action bar shows a logo, and the options menu answers
 * four items with long toasts.
 */
package com.sybedor.mysharedpreferences;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {
    ImageView imageView;
    /**
     * Set once in onCreate and read by both click handlers, so those handlers rely on onCreate
     * having run.
     */
    TextView text_info, welcome,giveingInformation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        imageView = (ImageView)findViewById(R.id.logo);
        text_info = (TextView) findViewById(R.id.information);
        welcome = (TextView)findViewById(R.id.welcome);
        giveingInformation = (TextView)findViewById(R.id.giveInformation);

        // The result is used without a null check, so the activity's theme has to supply an action
        // bar.
        ActionBar myActionBar = getSupportActionBar();
        myActionBar.setDisplayUseLogoEnabled(true);
        myActionBar.setDisplayShowHomeEnabled(true);
        myActionBar.setLogo(R.drawable.ic_phone_android_black_24dp);
    }
    /**
     * Restores the initial screen before leaving, so on return from MyPreferences the three views
     * are visible again and the info text is empty.
     */
    public void moveSharedPreferences(View view){
        text_info.setText("");
        imageView.setVisibility(View.VISIBLE);
        welcome.setVisibility(View.VISIBLE);
        giveingInformation.setVisibility(View.VISIBLE);
        Intent intent = new Intent(this,MyPreferences.class);
        startActivity(intent);
    }
    /**
     * Replaces the three views with the info string; moveSharedPreferences reverses this.
     */
    public void giveInformation(View view){
        imageView.setVisibility(View.INVISIBLE);
        welcome.setVisibility(View.INVISIBLE);
        text_info.setText(getString(R.string.text_info));
        giveingInformation.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_action,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the four items answered here, which ends handling of the event; any
        // other id, such as the home item, goes to the superclass and its result is returned.
        int id_item = item.getItemId();
        boolean doing = true;
        if (id_item == R.id.action_settings){
            Toast.makeText(this,"Sorry, there is no any option for setting!!!",Toast.LENGTH_LONG).show();
        }
        else if (id_item == R.id.id_search){
            Toast.makeText(this,"Sorry, there is no any option for search!!!",Toast.LENGTH_LONG).show();
        }
        else if (id_item == R.id.id_contact_us){
            Toast.makeText(this,"If you want to cantact me, please write email to developer@mail.example!!!",Toast.LENGTH_LONG).show();
        }
        else if (id_item == R.id.id_about_us){
            Toast.makeText(this,"I am Junior Android Developer!!!",Toast.LENGTH_LONG).show();
        }
        else{
            doing = super.onOptionsItemSelected(item);
        }
        return doing;
    }
}
