/*
 * React Native host activity that shows a native layout, toasts the "params" intent extra on
 * start, and opens RNActivity with "FactoryFeedback" and an empty string when its TextView is
 * tapped.
 */
package com.galrovo.teacher.rn;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.react.ReactActivity;
import com.galrovo.teacher.R;

public class ExampleActivity extends ReactActivity {
    String params = "RN跳转原生";
    TextView toRnTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_example);

        // Overwrites the field's default text; when the intent has no "params" extra, params
        // becomes null.
        params = getIntent().getStringExtra("params");
        Toast.makeText(ExampleActivity.this,params,Toast.LENGTH_LONG).show();
        toRnTv = (TextView)findViewById(R.id.to_rn_tv);
        toRnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is passed as an empty string, so nothing from params is
                // forwarded.
                RNActivity.startActivity(ExampleActivity.this, "FactoryFeedback", "");
            }
        });

    }
}
