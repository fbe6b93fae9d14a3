/*
 * Names the three accessory kinds a settings list cell can take.
 */
package com.welbetor.protractor.shared.settings;

public enum ListCellAccessoryType {
    indicator,
    checkmark,
    copy
}
