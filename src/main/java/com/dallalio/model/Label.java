/*
 * Mutable pair of a code and a text string, both null until their setters are called.
 */
package com.dallalio.model;

public class Label {
    private String code;
    private String text;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }
}
