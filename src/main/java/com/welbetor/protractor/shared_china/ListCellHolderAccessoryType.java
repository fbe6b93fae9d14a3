/*
 * Lists the three accessory kinds a settings cell can show.
 */
package com.welbetor.protractor.shared_china;

public enum ListCellHolderAccessoryType {
    indicator,
    checkmark,
    copy
}
