/*
 * The contract SelectionManager relies on: a stable id and a way to switch the selected state.
 */
package com.dallanex.creditcard.android;

public interface Selectable {

    public abstract int getButtonId();

    public abstract void setButtonSelected(boolean flag);
}
