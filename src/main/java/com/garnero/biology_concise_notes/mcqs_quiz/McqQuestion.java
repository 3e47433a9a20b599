package com.garnero.biology_concise_notes.mcqs_quiz;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * One multiple-choice question of a category's question file. The answer is the text of the
 * correct option.
 */
public class McqQuestion {

    private int id;
    private String question;
    private List<String> options;
    private String answer;
    private int favorite;

    /** Reads a question file from the assets: a JSON array of questions. */
    public static List<McqQuestion> readAll(Context context, String fileName) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<McqQuestion>>() {}.getType());
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read question file " + fileName, e);
        }
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
}
