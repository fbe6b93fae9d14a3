/*
 * Blocks first use behind a privacy consent dialog that cannot be dismissed, shown until consent
 * is stored. onCreate opens the dialog only when consent is missing. Declining closes it and
 * finishes the activity; accepting stores consent, closes it and calls privacyDone, an empty hook
 * for subclasses. Two other buttons open the user agreement and privacy pages with
 * policy_type_index 0 and 1 and leave the dialog open.
 */
package com.welbetor.protractor.shared_china;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.welbetor.protractor.R;
import com.welbetor.protractor.settings.PrivacyActivity;
import com.welbetor.protractor.settings.UserAgreementActivity;
import com.welbetor.protractor.shared.config.EEConfig;

public class EERootActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!EEConfig.shared().isPrivacyDone) {
            showPrivacy();
        }
    }

    private void showPrivacy(){
        // Writes false before the dialog appears; only the accept button writes true.
        EEConfig.shared().setIsPrivacyDone(false);
        ScrollView layout = (ScrollView) getLayoutInflater().inflate(R.layout.layout_privacy,null);
        // setCancelable(false) stops back presses and outside taps from closing it, so only accept
        // or decline can end it.
        final AlertDialog alert = new AlertDialog.Builder(this).setView(layout).setCancelable(false).show();

        Button cancel = layout.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                // Declining leaves the activity instead of going on without consent.
                finish();
            }
        });
        Button ok = layout.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is stored before privacyDone runs, so a subclass reacting to it already
                // sees the flag as true.
                EEConfig.shared().setIsPrivacyDone(true);
                alert.dismiss();
                privacyDone();
            }
        });
        Button agreement = layout.findViewById(R.id.agreement_button);
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EERootActivity.this,UserAgreementActivity.class);
                intent.putExtra("policy_type_index",0);
                startActivity(intent);
            }
        });
        Button privacy = layout.findViewById(R.id.privacy_button);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EERootActivity.this,PrivacyActivity.class);
                intent.putExtra("policy_type_index",1);
                startActivity(intent);
            }
        });
    }

    /**
     * Empty by default; subclasses override it to start work that needs consent, calling super
     * first.
     */
    public void privacyDone() {

    }

}
