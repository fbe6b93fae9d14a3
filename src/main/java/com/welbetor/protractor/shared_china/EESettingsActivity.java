/*
 * Builds a settings screen from five fixed, non-scrolling RecyclerView lists. Each list has its
 * own anonymous adapter and a fixed item count: a teen-mode switch, a personalized-ads switch, two
 * policy rows, rate and update rows, and three contact rows. Switch taps write the new state
 * straight into the shared EEConfig instance. Row taps open the policy activities, the app store
 * listing, a mail chooser, an SMS composer or a website. sendEmail and sendSMS put the app name
 * and the version from getAppVersionName into the message.
 */
package com.welbetor.protractor.shared_china;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbetor.protractor.R;
import com.welbetor.protractor.settings.PrivacyActivity;
import com.welbetor.protractor.settings.UserAgreementActivity;
import com.welbetor.protractor.shared.config.EEConfig;
import com.welbetor.protractor.shared.settings.ListCellAccessoryType;
import com.welbetor.protractor.shared.settings.ListCellHolder;

public class EESettingsActivity extends AppCompatActivity {
    RecyclerView protectionOfMinorsRecyclerView;
    RecyclerView personalizedRecyclerView;
    RecyclerView policyRecyclerView;
    RecyclerView aboutRecyclerView;
    RecyclerView contactRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The insets controller API needs Android R (API 30), so older versions keep the default
        // status bar and cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getDecorView().getWindowInsetsController().show(WindowInsets.Type.statusBars());
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Short-edges mode lets the window extend into display cutouts on the short edges of
            // the screen.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }



        ImageView backImageView = findViewById(R.id.back_image_view);
        TextView backLabel = findViewById(R.id.back_label);

        backImageView.setOnClickListener(v -> {
            finish();
        });

        backLabel.setOnClickListener(v -> {
            finish();
        });

        protectionOfMinorsRecyclerView = findViewById(R.id.protection_of_minors_recycler_view);
        // Scrolling is turned off in both directions, so the list never scrolls on its own and
        // shows its rows in place. Every list below uses the same kind of manager.
        RecyclerView.LayoutManager protectionOfMinorsLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        protectionOfMinorsRecyclerView.setLayoutManager(protectionOfMinorsLayoutManager);
        protectionOfMinorsRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflating with a null parent means the root layout attributes of the cell layout
                // are not applied to the row.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_switch_cell, null);
                ListSwitchCellHolder cellHolder = new ListSwitchCellHolder(view);
                return cellHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ListSwitchCellHolder cellHolder = (ListSwitchCellHolder)holder;
                // The single row is also the last one, so its separator is hidden.
                cellHolder.setSeparatorVisibility(View.INVISIBLE);
                // The switch cell has no separate text label, so the title goes on the switch
                // itself.
                cellHolder.aSwitch.setText(getResources().getText(R.string.k_teen_mode));
                // Reads the stored setting on every bind, so the switch shows EEConfig's current
                // value.
                cellHolder.aSwitch.setChecked(EEConfig.shared().isChildMode);
                // A click listener, unlike a change listener, does not fire for the setChecked
                // call above, so binding never writes back to EEConfig.
                cellHolder.aSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // By the time the click listener runs, the Switch has already toggled, so
                        // isChecked gives the new state.
                        boolean checked = cellHolder.aSwitch.isChecked();
                        EEConfig.shared().setIsTeenMode(checked);
                        if (checked) {
                            // The toast appears only when teen mode is turned on, not when it is
                            // turned off.
                            Toast.makeText(EESettingsActivity.this, getString(R.string.k_wishing_every_child_a_bright_future), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });

        personalizedRecyclerView = findViewById(R.id.personalized_recycler_view);
        RecyclerView.LayoutManager personalizedLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        personalizedRecyclerView.setLayoutManager(personalizedLayoutManager);
        personalizedRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_switch_cell, null);
                ListSwitchCellHolder cellHolder = new ListSwitchCellHolder(view);
                return cellHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ListSwitchCellHolder cellHolder = (ListSwitchCellHolder)holder;
                cellHolder.setSeparatorVisibility(View.INVISIBLE);
                cellHolder.aSwitch.setText(getResources().getText(R.string.k_personalized_ads));
                cellHolder.aSwitch.setChecked(EEConfig.shared().isPersonalized);
                cellHolder.aSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean checked = cellHolder.aSwitch.isChecked();
                        // Stores the new personalized-ads state, with no other feedback to the
                        // user.
                        EEConfig.shared().setIsPersonalized(checked);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });

        policyRecyclerView = findViewById(R.id.policy_recycler_view);
        RecyclerView.LayoutManager policyLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        policyRecyclerView.setLayoutManager(policyLayoutManager);
        policyRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_value_cell_on, null);
                ListCellHolder cellHolder = new ListCellHolder(view);
                return cellHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ListCellHolder cellHolder = (ListCellHolder)holder;
                // Row 0 is the user agreement. With an item count of 2, any other position is the
                // privacy row and the last row, so only that row hides its separator.
                if (position == 0) {
                    cellHolder.textLabel.setText(getString(R.string.k_user_agreement));
                }
                else {
                    cellHolder.setSeparatorVisibility(View.INVISIBLE);
                    cellHolder.textLabel.setText(getString(R.string.k_privacy));
                }
                // The detail text is cleared on every bind, and the rows use the indicator
                // accessory, a secondary-tinted 16 dp chevron.
                cellHolder.detailTextLabel.setText("");
                cellHolder.setAccessoryType(EESettingsActivity.this, ListCellAccessoryType.indicator);

                cellHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not taken from the bind. It
                        // picks the activity (0 opens the agreement, otherwise the privacy page)
                        // and also goes out as the policy_type_index extra.
                        int position = cellHolder.getAbsoluteAdapterPosition();
                        Intent intent = new Intent(EESettingsActivity.this, position == 0 ? UserAgreementActivity.class : PrivacyActivity.class);
                        intent.putExtra("policy_type_index", position);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });

        aboutRecyclerView = findViewById(R.id.about_recycler_view);
        RecyclerView.LayoutManager aboutLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        aboutRecyclerView.setLayoutManager(aboutLayoutManager);
        aboutRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_value_cell_on, null);
                ListCellHolder cellHolder = new ListCellHolder(view);
                return cellHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ListCellHolder cellHolder = (ListCellHolder)holder;
                // Rate and update differ only in their titles. Both open the same store listing
                // when tapped.
                if (position == 0) {
                    cellHolder.textLabel.setText(getString(R.string.k_rate_us));
                }
                else {
                    cellHolder.setSeparatorVisibility(View.INVISIBLE);
                    cellHolder.textLabel.setText(getString(R.string.k_check_for_update));
                }
                cellHolder.detailTextLabel.setText("");
                cellHolder.setAccessoryType(EESettingsActivity.this, ListCellAccessoryType.indicator);

                cellHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The market URI carries this app's own package name, so the store opens
                        // this app's details page.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Without a store app the tap does nothing.
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });

        contactRecyclerView = findViewById(R.id.contact_recycler_view);
        RecyclerView.LayoutManager contactLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        contactRecyclerView.setLayoutManager(contactLayoutManager);
        contactRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_value_cell_on, null);
                ListCellHolder cellHolder = new ListCellHolder(view);
                return cellHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ListCellHolder cellHolder = (ListCellHolder)holder;
                // Positions 0, 1 and 2 are email, SMS and website. Only the third row hides its
                // separator.
                if (position == 0) {
                    cellHolder.textLabel.setText(getString(R.string.k_email_us));
                }
                else if (position == 1){
                    cellHolder.textLabel.setText(getString(R.string.k_text_us));
                }
                else {
                    cellHolder.setSeparatorVisibility(View.INVISIBLE);
                    cellHolder.textLabel.setText(getString(R.string.k_visit_our_website));
                }
                cellHolder.detailTextLabel.setText("");
                cellHolder.setAccessoryType(EESettingsActivity.this, ListCellAccessoryType.indicator);

                cellHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dispatches on the position at tap time: 0 sends email, 1 sends an SMS,
                        // and anything else opens the website in a browser.
                        int position = cellHolder.getAbsoluteAdapterPosition();
                        if (position == 0) {
                            sendEmail();
                        }
                        else if (position == 1) {
                            sendSMS();
                        }
                        else {
                            Uri uri = Uri.parse("https://www.developer.example");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });

    }

    /**
     * Builds a mailto: send intent with the support address, a subject made of the app name and
     * version, and an empty body, and offers it through a chooser titled with the email string.
     */
    public void sendEmail() {
        // ACTION_SENDTO with mailto: data goes only to mail apps.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));

        // Splitting on ';' turns the address string into the String[] recipient list. This string
        // has no ';', so the array holds one address.
        String emailaddress = "support@developer.example";
        // EXTRA_EMAIL expects an array of recipients
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailaddress.split(";"));

        String app_name = getString(R.string.k_application_name);
        // The subject is the name, " v", then the version, so version 3.1 gives "<name> v3.1".
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, app_name+" v"+getAppVersionName());
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");

        try {
            // Any ActivityNotFoundException is swallowed, which leaves the screen unchanged.
            startActivity(Intent.createChooser(emailIntent, getString(R.string.k_email_us)));
        } catch (ActivityNotFoundException ex) {
        }

    }

    /**
     * Opens an SMS composer for a fixed number through an smsto: URI. The sms_body extra prefills
     * the app name, " v", the version and a trailing newline.
     */
    public void sendSMS() {
        String app_name = getString(R.string.k_application_name);
        String body = app_name+" v"+getAppVersionName()+"\n";

        String phoneNumber = "+1 555 0100";
        Uri uri = Uri.parse("smsto:"+phoneNumber);
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
        smsIntent.putExtra("sms_body", body);
        // Without a messaging app, as on many tablets, the tap does nothing.
        try {
            startActivity(smsIntent);
        } catch (ActivityNotFoundException ex) {
        }
    }

    /**
     * Returns the installed package's versionName. If the package lookup throws, it returns the
     * fixed fallback string instead.
     */
    public String getAppVersionName() {
        String versionName = "";
        try {
            String pkName = getPackageName();
            versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
        }
        catch(Exception e) {
            versionName = "2.4";
        }
        return versionName;
    }
}
