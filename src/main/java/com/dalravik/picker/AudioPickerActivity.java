/*
 * Shows audio entries loaded through AudioLoader and returns the tapped entry to the caller as a
 * Parcelable extra. onCreate wires the list and back button, then the load callback builds the
 * adapter and registers this activity for both row taps and thumbnail clicks. Taps on date headers
 * are ignored; a real entry goes into the result intent under "audio" before the activity
 * finishes.
 */
package com.dalravik.picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalravik.picker.adapter.AudioAdapter;
import com.dalravik.picker.bean.AudioData;

import picker.lib.base.Id;
import picker.lib.base.Layout;
import picker.lib.base.util.AudioLoader;
import app.base.channel.StatusBarUtils;

import java.util.List;

public class AudioPickerActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public AudioAdapter adapter;
    public ListView listView;

    @Override
    public void onClick(final View view) {
        if (view.getId() == Id.BACK) {
            onBackPressed();
        } else if (view.getId() == Id.THUMBNAIL) {
            // The tag is the row position that the adapter stored on the thumbnail while binding.
            final int i = (int) view.getTag();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#3c3d3d"));
        setContentView(Layout.ACTIVITY_AUDIO_PICKER);
        listView = findViewById(Id.LIST);
        findViewById(Id.BACK).setOnClickListener(this);

        AudioLoader.load(this, new AudioLoader.OnAudioLoadedListener() {
            @Override
            public void onAudioLoaded(final List<AudioData> data) {
                // The adapter exists only after this callback runs. The item listener is attached
                // here too, so onItemClick can never see a null adapter.
                adapter = new AudioAdapter(AudioPickerActivity.this, data);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(AudioPickerActivity.this);
                adapter.setItemClickListener(AudioPickerActivity.this);
            }
        });
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        AudioData audio = adapter.getItem(position);
        // A date header (empty label) is no file to pick.
        if (TextUtils.isEmpty(audio.getLabel())) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("audio", audio);
        // The caller receives RESULT_OK and reads the AudioData back from the "audio" extra.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

}
