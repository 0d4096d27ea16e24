/*
 * Shows the full-screen level menu and turns each tap on an image button into an intent for a
 * level. onCreate finds the eight buttons in the layout and registers the activity as their click
 * listener. onClick then starts the activity whose action matches the tapped button's id.
 */
package com.privenex.davinci;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

public class Menu extends Activity implements View.OnClickListener {
    /**
     * Only the buttons found in onCreate get a listener; onClick handles only those ids.
     */
    ImageButton levelone,leveltwo,levelthree,levelfour,levelfive,levelsix,levelseven,about,leveleleven,leveltwelve,levelnine,levelten;
    boolean ispurchased=false; 
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as window features must be.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);    

        setContentView(R.layout.menu);
      
        
        levelone=(ImageButton)findViewById(R.id.levelone);
        levelone.setOnClickListener(this);
        leveltwo=(ImageButton)findViewById(R.id.leveltwo);
        leveltwo.setOnClickListener(this);
        levelthree=(ImageButton)findViewById(R.id.levelthree);
        levelthree.setOnClickListener(this);
        levelfour=(ImageButton)findViewById(R.id.levelfour);
        levelfour.setOnClickListener(this);
        levelfive=(ImageButton)findViewById(R.id.levelfive);
        levelfive.setOnClickListener(this);
        levelsix=(ImageButton)findViewById(R.id.levelsix);
        levelsix.setOnClickListener(this);
        levelseven=(ImageButton)findViewById(R.id.levelseven);
        levelseven.setOnClickListener(this);
        about=(ImageButton)findViewById(R.id.about);
        about.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case builds an implicit intent from an action string and starts it. This menu stays
        // on the back stack, so returning from a level shows it again.
        switch (v.getId()) {
        case R.id.levelone:
            Intent levelIntent = new Intent("com.privenex.davinci.LEVELONE");
            startActivity(levelIntent);
            break;
        case R.id.leveltwo:
            Intent leveltwoIntent = new Intent("com.privenex.davinci.LEVELTWO");
            startActivity(leveltwoIntent);
            break;

        case R.id.levelthree:
            Intent levelthreeIntent = new Intent("com.privenex.davinci.LEVELTHREE");
            startActivity(levelthreeIntent);
            break;

        case R.id.levelfour:
            Intent levelfourIntent = new Intent("com.privenex.davinci.LEVELFOUR");
            startActivity(levelfourIntent);
            break;
        case R.id.levelfive:
            Intent levelfiveIntent = new Intent("com.privenex.davinci.LEVELFIVE");
            startActivity(levelfiveIntent);
            break;
        case R.id.levelsix:
              Intent levelsixIntent = new Intent("com.privenex.davinci.LEVELSIX");
              startActivity(levelsixIntent);
              break;
        case R.id.levelseven:
              Intent levelsevenIntent = new Intent("com.privenex.davinci.LEVELSEVEN");
              startActivity(levelsevenIntent);
              break;
        // The about button opens the activity registered for the LEVELTWELVE action.
        case R.id.about:
              Intent aboutIntent = new Intent("com.privenex.davinci.LEVELTWELVE");
              startActivity(aboutIntent);
              break;
        // Clicks from any other view id are ignored.
        default:
              break;
        }
    }
    /**
     * Calls super first, as the activity lifecycle requires.
     */
    @Override
    protected void onDestroy(){
     super.onDestroy();
    finish();
  
    }
}
