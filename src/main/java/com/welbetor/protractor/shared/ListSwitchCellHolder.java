/*
 * Holds a RecyclerView row with a switch so an adapter can set its checked state and toggle a
 * separator when the layout has one.
 */
package com.welbetor.protractor.shared;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.welbetor.protractor.R;

public class ListSwitchCellHolder extends RecyclerView.ViewHolder {
    public Switch aSwitch;
    private View separator;

    public ListSwitchCellHolder(View v) {
        super(v);
        aSwitch = v.findViewById(R.id.state_switch);
    }


    public void setChecked(boolean checked) {
        aSwitch.setChecked(checked);
    }

    public void setSeparatorVisibility(int visibility) {
        // Rows whose layout lacks a separator view are left unchanged.
        if( itemView.findViewById(R.id.separator) != null)
        {
            separator = itemView.findViewById(R.id.separator);
            this.separator.setVisibility(visibility);
        }
    }

}
