/*
 * Holds the views of one settings list row so adapters can set its text, image, switch state,
 * accessory icon and separator. Not every row layout has every view. The accessory image and the
 * separator are touched only when they are found. Text falls back to the switch when the layout
 * has no text label. setAccessoryType chooses an icon, a tint colour and a square size in dp for
 * the accessory, and the size becomes pixels through EEUtil.dip2px.
 */
package com.welbetor.protractor.shared.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welbetor.protractor.R;
import com.welbetor.protractor.shared.EEUtil;

public class ListCellHolder extends RecyclerView.ViewHolder {
    public TextView textLabel;
    public TextView detailTextLabel;
    public ImageView accessoryImageView;
    public ImageView imageView;
    public Switch stateSwitch;

    /**
     * Any view missing from the inflated layout leaves its field null. accessoryImageView is
     * assigned only after a non-null lookup.
     */
    public ListCellHolder(View itemView) {
        super(itemView);
        textLabel = itemView.findViewById(R.id.text_label);
        detailTextLabel = itemView.findViewById(R.id.detail_text_label);
        imageView = itemView.findViewById(R.id.imageView);
        stateSwitch = itemView.findViewById(R.id.state_switch);
        if (itemView.findViewById(R.id.accessory_image_view) != null) {
            accessoryImageView = itemView.findViewById(R.id.accessory_image_view);
        }
    }

    /**
     * Does nothing when the layout has no accessory view. Checkmark and copy get blue icons. Any
     * other type, such as indicator, gets the secondary-tinted chevron.
     */
    public void setAccessoryType(Context context, ListCellAccessoryType type) {
        if (this.accessoryImageView != null) {
            if (type == ListCellAccessoryType.checkmark) {
                Drawable drawable = EEUtil.tintDrawable(ContextCompat.getDrawable(context, R.drawable.icon_checkmark), ContextCompat.getColor(context, R.color.systemBlue));
                this.accessoryImageView.setImageDrawable(drawable);
                // The existing layout params are changed in place and then set back so the new
                // size takes effect. The checkmark is 20 dp square, which is 40 px per side at
                // density 2.
                ViewGroup.LayoutParams params = this.accessoryImageView.getLayoutParams();
                params.width = EEUtil.dip2px(context, 20);
                params.height = EEUtil.dip2px(context, 20);
                this.accessoryImageView.setLayoutParams(params);
            }
            else if (type == ListCellAccessoryType.copy) {
                Drawable drawable = EEUtil.tintDrawable(ContextCompat.getDrawable(context, R.drawable.icon_square_on_square), ContextCompat.getColor(context, R.color.systemBlue));
                this.accessoryImageView.setImageDrawable(drawable);
                ViewGroup.LayoutParams params = this.accessoryImageView.getLayoutParams();
                // The copy icon is sized at 24 dp per side.
                params.width = EEUtil.dip2px(context, 24);
                params.height = EEUtil.dip2px(context, 24);
                this.accessoryImageView.setLayoutParams(params);
            }
            else {
                Drawable drawable = EEUtil.tintDrawable(ContextCompat.getDrawable(context, R.drawable.icon_chevron_right), ContextCompat.getColor(context, R.color.secondary));
                this.accessoryImageView.setImageDrawable(drawable);
                ViewGroup.LayoutParams params = this.accessoryImageView.getLayoutParams();
                // The chevron is the smallest accessory, 16 dp per side.
                params.width = EEUtil.dip2px(context, 16);
                params.height = EEUtil.dip2px(context, 16);
                this.accessoryImageView.setLayoutParams(params);
            }
        }
    }

    /**
     * Looks the separator up on each call and skips layouts that have none.
     */
    public void setSeparatorVisibility(int visibility) {
        if (this.itemView.findViewById(R.id.separator) != null) {
            this.itemView.findViewById(R.id.separator).setVisibility(visibility);
        }
    }

    /**
     * The last cell of a list hides its separator.
     */
    public void setIsLastCell(boolean isLastCell) {
        setSeparatorVisibility(isLastCell ? View.INVISIBLE : View.VISIBLE);
    }

    public void setImage(Drawable drawable) {
        // Requires a layout with the image view, because imageView is used without a check.
        imageView.setImageDrawable(drawable);
    }

    /**
     * A switch cell has no text label, so its text goes on the switch.
     */
    public void setText(String text) {
        if (textLabel != null) {
            textLabel.setText(text);
        } else {
            stateSwitch.setText(text);
        }
    }

    public void setIsOn(boolean isOn) {
        // Both this and isOn require a layout that has the switch.
        stateSwitch.setChecked(isOn);
    }

    public boolean isOn() {
        return stateSwitch.isChecked();
    }

    /**
     * A click listener, so that setIsOn while binding reports nothing.
     */
    public void setOnCheckListener(View.OnClickListener listener) {
        stateSwitch.setOnClickListener(listener);
    }
}
