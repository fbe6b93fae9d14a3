package com.welbetor.protractor.shared;

/**
 * Constant names are lowercase, so valueOf lookups must match that case.
 */
public enum ListCellHolderAccessoryType {
    indicator,
    checkmark,
    copy
}
