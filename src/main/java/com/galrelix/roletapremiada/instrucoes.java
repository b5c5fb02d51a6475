/*
 * Shows the instructions screen: an HTML string resource rendered as styled text, with an up arrow
 * that closes it.
 */
package com.galrelix.roletapremiada;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.widget.TextView;

public class instrucoes extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        // A missing action bar makes this throw; the catch lets the text still load.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Instruções");
        } catch (Exception e){

        }
        TextView htmlTextView = (TextView) findViewById(R.id.instructions_content);
        // The resource holds HTML markup, which fromHtml turns into spans so the tags appear as
        // formatting rather than as text.
        String htmlAsString = getString(R.string.instrucoes);
        Spanned htmlAsSpanned = Html.fromHtml(htmlAsString); // used by TextView
        htmlTextView.setText(htmlAsSpanned);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
