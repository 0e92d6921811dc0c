/*
 * Opens an EvaluateDialog as soon as the activity is created, passing the "seqid" extra or 0 when
 * absent; the activity sets no layout of its own.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenlador.shunbian.view.dialog.EvaluateDialog;

public class EvaluateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new EvaluateDialog(this, getIntent().getIntExtra("seqid",0)).showDialog();
    }
}
