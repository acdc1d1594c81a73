/*
 * Lets the user edit a message and pick its text size and color, and keeps all three in a private
 * shared-preferences file whose name and keys come from string resources. onCreate reads the
 * stored values and applies them to the EditText and seek bar. The seek bar listener and
 * changeColor then update the pending fields save_font_size and save_font_color. saveSettings
 * writes those two fields plus the current message text with a synchronous commit, and
 * clearSettings empties the file.
 */
package com.sybedor.mysharedpreferences;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

public class MyPreferences extends AppCompatActivity {
    private SeekBar seekBar;
    private EditText Message;
    /**
     * The save_ fields hold what saveSettings will write, and the saved_ fields hold what onCreate
     * read. Color is kept as the name RED, GREEN or BLUE, or as the empty string when none was
     * chosen.
     */
    String save_font_color, text_info,saved_font_color;
    /**
     * Sizes are in pixels, matching the COMPLEX_UNIT_PX unit used for the EditText.
     */
    float save_font_size, saved_font_size;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_preferences);
        Message = (EditText)findViewById(R.id.message);
        seekBar = (SeekBar)findViewById(R.id.seekBar_preferences);

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.PREF_FILE),MODE_PRIVATE);

        // With no stored text, the empty default makes the first launch show an empty message.
        text_info = sharedPreferences.getString(getString(R.string.TEXT_INFO),"");
        Message.setText(text_info);

        // 25 is the size used when nothing is stored yet.
        saved_font_size = sharedPreferences.getFloat(getString(R.string.FONT_SIZE),25);
        saved_font_color = sharedPreferences.getString(getString(R.string.FONT_COLOR),"");
        // Keep the stored values when saving without changing them
        save_font_size = saved_font_size;
        save_font_color = saved_font_color;
        // The size is applied in pixels, so a stored 25.0 gives 25 px text.
        Message.setTextSize(TypedValue.COMPLEX_UNIT_PX,saved_font_size);
        // The default size 25 maps to progress 0, so the bar starts at its left end. Any other
        // stored size becomes the progress directly, truncated, e.g. 40.0 gives progress 40. The
        // listener is attached only after this step, so setting progress here does not change the
        // text size.
        if(saved_font_size == 25){
            seekBar.setProgress(0);
        }
        else{
            seekBar.setProgress((int)saved_font_size);
        }
        // Any other stored value, including the empty string, leaves the layout's own text color
        // in place.
        if("RED".equals(saved_font_color)){
            Message.setTextColor(Color.parseColor("#FC0116"));
        }
        else if("GREEN".equals(saved_font_color)){
            Message.setTextColor(Color.parseColor("#03FF20"));
        }
        else if("BLUE".equals(saved_font_color)){
            Message.setTextColor(Color.parseColor("#0810F5"));
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, the progress is used as the pixel size, so progress 0 gives 0 px
                // text.
                Message.setTextSize(TypedValue.COMPLEX_UNIT_PX,progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Toast.makeText(MyPreferences.this,"Changing text size is started",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Toast.makeText(MyPreferences.this,"Changing text size is finished",Toast.LENGTH_LONG).show();
                // The size is recorded only when a drag ends, read back from the EditText in
                // pixels. Dragging to 40 therefore stores 40.0.
                save_font_size = Message.getTextSize();
            }
        });
        ActionBar myActionBar = getSupportActionBar();
        myActionBar.setDisplayUseLogoEnabled(true);
        myActionBar.setDisplayShowHomeEnabled(true);
        myActionBar.setLogo(R.drawable.ic_phone_android_black_24dp);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    /**
     * A shared click handler for the three color views. It colors the message and records the name
     * that onCreate matches on the next start. Unknown ids change nothing.
     */
    public void changeColor(View v){
            switch (v.getId()) {
                case R.id.id_red_color:
                    Message.setTextColor(Color.parseColor("#FC0116"));
                    save_font_color = "RED";
                    break;
                case R.id.id_green_color:
                    Message.setTextColor(Color.parseColor("#03FF20"));
                    save_font_color = "GREEN";
                    break;
                case R.id.id_blue_color:
                    Message.setTextColor(Color.parseColor("#0810F5"));
                    save_font_color = "BLUE";
                    break;
                default:
                    break;
            }
    }
    /**
     * Writes the pending size and color and the message as currently typed. commit is synchronous,
     * so the values are written before this method returns.
     */
    public void saveSettings(View view){
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.PREF_FILE), MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();

        edit.putFloat(getString(R.string.FONT_SIZE), save_font_size);
        edit.putString(getString(R.string.FONT_COLOR), save_font_color);
        edit.putString(getString(R.string.TEXT_INFO), Message.getText().toString());

        edit.commit();
    }

    /**
     * Removes every key in the file without changing the screen. The next onCreate then falls back
     * to size 25, no color and empty text.
     */
    public void clearSettings(View view){
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.PREF_FILE), MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_action,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled the same way as in MainActivity: true for the four items answered with toasts,
        // otherwise the superclass result.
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
