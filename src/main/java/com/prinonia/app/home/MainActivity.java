package com.prinonia.app.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main tab screen (work in progress: the tabs come with the main-screen issue).
 */
public class MainActivity extends AppCompatActivity {
}
