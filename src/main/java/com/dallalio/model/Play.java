/*
 * Mutable holder for one play: type, name, code, bet mode and note strings plus lists of BetSlip
 * selections, Selection numbers, BetOption bonus numbers, KeyValue pools and BetGroup groups.
 * There is no constructor, so every list is null until its setter runs. Setters take a raw
 * ArrayList and store that exact reference, and getters return it typed without copying, so a
 * caller that keeps the list it passed in sees later changes.
 */
package com.dallalio.model;

import java.util.ArrayList;

public class Play {
    private String playType;
    private String playName;
    private String playCode;
    private String betMode;
    private String note;
    private ArrayList<BetSlip> selections;
    private ArrayList<Selection> numbers;
    private ArrayList<BetOption> bonusNumbers;
    private ArrayList<KeyValue> pools;
    private ArrayList<BetGroup> groups;

    public String getPlayType() {
        return playType;
    }

    public void setPlayCode(String value) {
        playCode = value;
    }

    /**
     * Accepts any raw list; a wrong element type only fails where a caller reads an element as
     * BetOption.
     */
    public void setBonusNumbers(ArrayList value) {
        bonusNumbers = value;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayType(String value) {
        playType = value;
    }

    public void setNumbers(ArrayList value) {
        numbers = value;
    }

    public ArrayList<BetOption> getBonusNumbers() {
        return bonusNumbers;
    }

    public void setPlayName(String value) {
        playName = value;
    }

    public void setSelections(ArrayList value) {
        selections = value;
    }

    public ArrayList<Selection> getNumbers() {
        return numbers;
    }

    public void setBetMode(String value) {
        betMode = value;
    }

    public void setPools(ArrayList value) {
        pools = value;
    }

    public ArrayList<BetSlip> getSelections() {
        return selections;
    }

    public void setNote(String value) {
        note = value;
    }

    public void setGroups(ArrayList value) {
        groups = value;
    }

    public ArrayList<KeyValue> getPools() {
        return pools;
    }

    public ArrayList<BetGroup> getGroups() {
        return groups;
    }

    public String getBetMode() {
        return betMode;
    }

    public String getNote() {
        return note;
    }
}
