/*
 * Holds a switch row's Switch for the settings adapters, which set its text, state and click
 * handling directly. The separator is hidden or shown only when the row's layout has one.
 */
package com.welbetor.protractor.shared_china;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.welbetor.protractor.R;

public class ListSwitchCellHolder extends RecyclerView.ViewHolder {
    public Switch aSwitch;

    public ListSwitchCellHolder(View itemView) {
        super(itemView);
        aSwitch = itemView.findViewById(R.id.state_switch);
    }

    public void setSeparatorVisibility(int visibility) {
        if (this.itemView.findViewById(R.id.separator) != null) {
            this.itemView.findViewById(R.id.separator).setVisibility(visibility);
        }
    }
}
