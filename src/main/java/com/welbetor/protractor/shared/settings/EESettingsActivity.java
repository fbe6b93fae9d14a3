/*
 * Builds a settings screen out of six short, fixed-length lists, each a RecyclerView with its own
 * anonymous adapter and a layout manager that cannot scroll, all rendered through ListCellHolder
 * rows. Switch rows take their starting state from the EEConfig.shared() singleton and write the
 * new state back to it when toggled, playing a haptic tick first. Tappable rows either open the
 * in-app policy screens or hand off to other apps through the helper methods at the bottom of the
 * class, which build an implicit Intent and swallow ActivityNotFoundException when nothing can
 * handle it. The email and text helpers put the app name and the version from getAppVersionName
 * into the outgoing message.
 */
package com.welbetor.protractor.shared.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbetor.protractor.R;
import com.welbetor.protractor.settings.PrivacyActivity;
import com.welbetor.protractor.settings.UserAgreementActivity;
import com.welbetor.protractor.shared.EESoundHaptics;
import com.welbetor.protractor.shared.config.EEConfig;

/**
 * Each list field is looked up and given its adapter in onCreate, so the fields are only usable
 * after that method has run.
 */
public class EESettingsActivity extends AppCompatActivity {
    RecyclerView contactRecyclerView;
    RecyclerView policyRecyclerView;
    RecyclerView inchDisplayStyleRecyclerView;
    RecyclerView protectionOfMinorsRecyclerView;
    RecyclerView personalizedRecyclerView;

    RecyclerView soundsAndHapticsRecyclerView;
    RecyclerView aboutRecyclerView;

    @Override
    protected void onCreate(Bundle b) {
        // The layout must be inflated before any findViewById call below, or every lookup would
        // return null and the setLayoutManager calls would throw.
        super.onCreate(b);
        this.setContentView(R.layout.activity_settings);

        // getWindowInsetsController only exists from API 30 (R), so the status bar and cutout
        // setup is skipped entirely on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getDecorView().getWindowInsetsController().show(WindowInsets.Type.statusBars());
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // SHORT_EDGES lets the window draw into the display cutout area along the short edges
            // of the screen.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }


        ImageView backImageView = this.findViewById(R.id.back_image_view);
        TextView backLabel = this.findViewById(R.id.back_label);

        // The back arrow and its label both just finish this activity, returning to whatever
        // screen started it.
        backImageView.setOnClickListener(v -> finish());
        backLabel.setOnClickListener(v -> finish());

        protectionOfMinorsRecyclerView = this.findViewById(R.id.protection_of_minors_recycler_view);
        // Turning off both scroll directions means this one-row list never scrolls by itself; it
        // just lays out its row. The same override is repeated for every list below.
        LinearLayoutManager protectionOfMinorsLayoutManager = new LinearLayoutManager(this) {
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
                Context context = parent.getContext();
                // The switch-cell layout is inflated with no parent, and every view is wrapped in
                // a ListCellHolder, because onBindViewHolder casts each holder to that type.
                View itemView = LayoutInflater.from(context).inflate(R.layout.layout_list_switch_cell, null);
                return new ListCellHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ListCellHolder listCellHolder = (ListCellHolder) holder;
                // With a single row, that row is always the last cell of its group.
                listCellHolder.setIsLastCell(true);
                listCellHolder.setImage(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.icon_figure_child));
                listCellHolder.setText(EESettingsActivity.this.getString(R.string.k_kids_mode));
                // The switch shows the stored child-mode flag from the shared config each time the
                // row is bound.
                listCellHolder.setIsOn(EEConfig.shared().isChildMode);
                // The listener reads the switch state at tap time instead of capturing a value
                // during binding, so it always forwards the state the user just set.
                listCellHolder.setOnCheckListener(v -> {
                    EESoundHaptics.shared().playHaptics(EESettingsActivity.this);
                    boolean isOn = listCellHolder.isOn();
                    EEConfig.shared().setIsTeenMode(isOn);
                });
            }

            @Override
            public int getItemCount() {
                // A fixed count of one; position is never consulted in this adapter.
                return 1;
            }
        });

        personalizedRecyclerView = this.findViewById(R.id.personalized_recycler_view);
        LinearLayoutManager personalizedLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        // Same structure as the minors list: one switch row backed by the personalized-ads flag in
        // the shared config.
        personalizedRecyclerView.setLayoutManager(personalizedLayoutManager);
        personalizedRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                Context context = parent.getContext();
                View itemView = LayoutInflater.from(context).inflate(R.layout.layout_list_switch_cell, null);
                return new ListCellHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ListCellHolder listCellHolder = (ListCellHolder) holder;
                listCellHolder.setIsLastCell(true);
                listCellHolder.setImage(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.icon_lock_shield));
                listCellHolder.setText(EESettingsActivity.this.getString(R.string.k_personalized_ads));
                // The initial switch position mirrors EEConfig.shared().isPersonalized, and
                // toggling calls setIsPersonalized with the new state.
                listCellHolder.setIsOn(EEConfig.shared().isPersonalized);
                listCellHolder.setOnCheckListener(v -> {
                    EESoundHaptics.shared().playHaptics(EESettingsActivity.this);
                    boolean isOn = listCellHolder.isOn();
                    EEConfig.shared().setIsPersonalized(isOn);
                });
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });

        policyRecyclerView = this.findViewById(R.id.policy_recycler_view);
        LinearLayoutManager policyLayoutManager = new LinearLayoutManager(this) {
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
                Context context = parent.getContext();
                // The policy rows use the default cell layout, which has no switch, so the whole
                // row acts as the tap target.
                View itemView = LayoutInflater.from(context).inflate(R.layout.layout_list_default_cell, null);
                return new ListCellHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ListCellHolder listCellHolder = (ListCellHolder) holder;
                // Of the two rows, only position 1 is marked as last, for example row 0 gets false
                // and row 1 gets true.
                listCellHolder.setIsLastCell(position == 1);
                // Row 0 is the user agreement and every other position is the privacy policy; with
                // a count of two that means row 1.
                if (position == 0) {
                    listCellHolder.setImage(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.icon_scroll));
                    listCellHolder.setText(EESettingsActivity.this.getString(R.string.k_user_agreement));
                } else {
                    listCellHolder.setImage(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.icon_hand_raised));
                    listCellHolder.setText(EESettingsActivity.this.getString(R.string.k_privacy));
                }

                // The indicator accessory marks the row as something that opens another screen.
                listCellHolder.setAccessoryType(EESettingsActivity.this, ListCellAccessoryType.indicator);
                listCellHolder.itemView.setOnClickListener(view -> {
                    EESoundHaptics.shared().playHaptics(EESettingsActivity.this);
                    // The position is read when the row is tapped rather than taken from the
                    // bind-time position argument, because the holder may have been rebound since.
                    int index = listCellHolder.getAbsoluteAdapterPosition();
                    // Index 0 opens UserAgreementActivity and any other index opens
                    // PrivacyActivity; the index is also sent as the policy_type_index extra for
                    // the opened screen.
                    Intent intent = new Intent(EESettingsActivity.this, index == 0 ? UserAgreementActivity.class : PrivacyActivity.class);
                    intent.putExtra("policy_type_index", index);
                    startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });

        // A two-row switch list: row 0 controls sound and row 1 controls haptics, each reading and
        // writing its own flag in the shared config.
        soundsAndHapticsRecyclerView = this.findViewById(R.id.sounds_haptics_recycler_view);
        LinearLayoutManager soundsAndHapticsLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        soundsAndHapticsRecyclerView.setLayoutManager(soundsAndHapticsLayoutManager);
        soundsAndHapticsRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                Context context = parent.getContext();
                View itemView = LayoutInflater.from(context).inflate(R.layout.layout_list_switch_cell, null);
                return new ListCellHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ListCellHolder listCellHolder = (ListCellHolder) holder;
                // Row 1 is the last of the two, so only it gets the last-cell styling.
                listCellHolder.setIsLastCell(position == 1);
                if (position == 0) {
                    listCellHolder.setImage(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.icon_bell));
                    listCellHolder.setText(EESettingsActivity.this.getString(R.string.k_sound));
                    listCellHolder.setIsOn(EEConfig.shared().isSound);
                    listCellHolder.setOnCheckListener(v -> {
                        // The haptic tick plays before the new value is stored, so when haptics is
                        // being switched on, this tap's feedback still follows whatever the
                        // previous setting allows.
                        EESoundHaptics.shared().playHaptics(EESettingsActivity.this);
                        boolean isOn = listCellHolder.isOn();
                        EEConfig.shared().setIsSound(isOn);
                    });
                } else {
                    listCellHolder.setImage(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.icon_iphone_gen3_radiowaves_left_and_right));
                    listCellHolder.setText(EESettingsActivity.this.getString(R.string.k_haptics));
                    listCellHolder.setIsOn(EEConfig.shared().isHaptics);
                    // Each row gets its own listener on every bind, replacing the one a recycled
                    // holder may still carry from the other row.
                    listCellHolder.setOnCheckListener(v -> {
                        EESoundHaptics.shared().playHaptics(EESettingsActivity.this);
                        boolean isOn = listCellHolder.isOn();
                        EEConfig.shared().setIsHaptics(isOn);
                    });
                }
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });

        // Two plain rows: row 0 opens the store page to rate the app and row 1 opens the same page
        // to check for an update.
        aboutRecyclerView = this.findViewById(R.id.about_recycler_view);
        LinearLayoutManager aboutLayoutManager = new LinearLayoutManager(this) {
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
                Context context = parent.getContext();
                View itemView = LayoutInflater.from(context).inflate(R.layout.layout_list_default_cell, null);
                return new ListCellHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ListCellHolder listCellHolder = (ListCellHolder) holder;
                listCellHolder.setIsLastCell(position == 1);
                if (position == 0) {
                    listCellHolder.setImage(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.icon_star_leadinghalf_filled));
                    listCellHolder.setText(EESettingsActivity.this.getString(R.string.k_rate_us));
                    // The click listener is set on every bind, so a recycled holder never keeps
                    // the other row's action.
                    listCellHolder.itemView.setOnClickListener(v -> {
                        writeReview();
                    });
                } else {
                    listCellHolder.setImage(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.icon_square_and_arrow_down));
                    listCellHolder.setText(EESettingsActivity.this.getString(R.string.k_check_for_update));
                    listCellHolder.itemView.setOnClickListener(v -> {
                        versionUpdate();
                    });
                }
                listCellHolder.setAccessoryType(EESettingsActivity.this, ListCellAccessoryType.indicator);
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });

        // Three plain rows for contacting the developer: email, text message, and website, chosen
        // by position 0, 1, and anything else.
        contactRecyclerView = this.findViewById(R.id.contact_recycler_view);
        LinearLayoutManager contactLayoutManager = new LinearLayoutManager(this) {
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
                Context context = parent.getContext();
                View itemView = LayoutInflater.from(context).inflate(R.layout.layout_list_default_cell, null);
                return new ListCellHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ListCellHolder listCellHolder = (ListCellHolder) holder;
                // With three rows, the last cell is position 2.
                listCellHolder.setIsLastCell(position == 2);
                if (position == 0) {
                    listCellHolder.setImage(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.icon_paperplane));
                    listCellHolder.setText(EESettingsActivity.this.getString(R.string.k_email_us));
                } else if (position == 1) {
                    listCellHolder.setImage(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.icon_ellipsis_message));
                    listCellHolder.setText(EESettingsActivity.this.getString(R.string.k_text_us));
                } else {
                    listCellHolder.setImage(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.icon_network));
                    listCellHolder.setText(EESettingsActivity.this.getString(R.string.k_visit_our_website));
                }

                listCellHolder.setAccessoryType(EESettingsActivity.this, ListCellAccessoryType.indicator);
                listCellHolder.itemView.setOnClickListener(view -> {
                    // Index 0 sends an email, 1 sends a text, and any other value opens the
                    // website in whatever app handles VIEW for that URI.
                    int index = listCellHolder.getAbsoluteAdapterPosition();
                    if (index == 0) {
                        sendEmail();
                    } else if (index == 1) {
                        sendMessage();
                    } else {
                        Uri uri = Uri.parse("https://www.developer.example");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Unlike the helpers below, this call has no ActivityNotFoundException
                        // handler around it.
                        startActivity(intent);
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
     * Opens the app's own listing by putting the package name into a market details URI; the store
     * app resolves that scheme.
     */
    public void writeReview() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK starts the store in its own task rather than stacking it on this activity's
        // back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without a store app the tap does nothing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
        }
    }

    /**
     * Builds exactly the same intent as writeReview, so checking for an update just lands on the
     * same store listing page.
     */
    public void versionUpdate() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without a store app the tap does nothing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
        }
    }

    public void sendEmail() {
        // The mailto data set below, combined with ACTION_SENDTO, limits the intent to apps that
        // handle that scheme; the recipient comes from EXTRA_EMAIL.
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
        // ACTION_SENDTO with mailto: data goes only to mail apps.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@developer.example"});
        // The subject is the app name plus " v" plus the installed version, for example a
        // versionName of 3.1 gives a subject ending in " v3.1".
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, this.getString(R.string.k_application_name) + " v" + this.getAppVersionName());
        // The body starts out empty so the user writes the message themselves.
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");

        try {
            // Wrapping the intent in a chooser lets the user pick among mail apps, titled with the
            // same string as the email row.
            startActivity(Intent.createChooser(emailIntent, getString(R.string.k_email_us)));
        } catch (ActivityNotFoundException ex) {
            // No app can handle the e-mail; nothing to do.
        }
    }

    public void sendMessage() {
        // The message body is the app name and version followed by a newline, so the user's text
        // starts on the next line.
        String body = this.getString(R.string.k_application_name) + " v" + this.getAppVersionName() + "\n";
        Uri uri = Uri.parse("smsto:+1 5550100000");

        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // sms_body is the extra that messaging apps read to prefill the message text.
        intent.putExtra("sms_body", body);

        // Without a messaging app, as on many tablets, the tap does nothing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
        }
    }

    /**
     * Returns the versionName of this app's own package from the package manager; used by both the
     * email subject and the text message body.
     */
    public String getAppVersionName() {
        try {
            PackageManager packageManager = this.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "2.4";
        }
    }
}
