/*
 * Mutable holder for a named, typed selection with a list of numbers and a list of bonus numbers,
 * both as strings. With no constructor both lists are null until set; setters store the given raw
 * list and getters return that reference as ArrayList<String>.
 */
package com.dallalio.model;

import java.util.ArrayList;

public class Selection {
    private String name;
    private ArrayList numbers;
    private ArrayList bonusNumbers;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public void setNumbers(ArrayList value) {
        numbers = value;
    }

    public ArrayList<String> getNumbers() {
        return numbers;
    }

    public void setBonusNumbers(ArrayList value) {
        bonusNumbers = value;
    }

    public void setType(String value) {
        type = value;
    }

    public ArrayList<String> getBonusNumbers() {
        return bonusNumbers;
    }

    public String getType() {
        return type;
    }
}
