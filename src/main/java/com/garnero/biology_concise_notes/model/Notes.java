package com.garnero.biology_concise_notes.model;

import java.io.Serializable;

/**
 * A chapter's notes as they are sealed in the notes assets: first the encrypted text, then, once
 * DetailFragment has decrypted it, the page itself.
 */
public class Notes implements Serializable {

    private static final long serialVersionUID = 1L;

    private String text;

    public Notes(String text) {
        this.text = text;
    }

    /** The text. */
    public String getText() {
        return text;
    }

    /** Replaces the text. */
    public void setText(String text) {
        this.text = text;
    }
}
