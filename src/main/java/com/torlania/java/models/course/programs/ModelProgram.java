/*
 * Realm-stored sample program keyed by id. It holds its language, category, name, description,
 * source text, sample input and output, a runnable flag and an icon name. Public getters read
 * through the realmGet$ methods, so a managed proxy serves the stored values. There are no setX
 * methods, and language_id and description are reachable only through realmGet$/realmSet$.
 */
package com.torlania.java.models.course.programs;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import realmcore.ModelProgramRealmProxyInterface;

public class ModelProgram extends RealmObject implements ModelProgramRealmProxyInterface {

    /**
     * Realm keeps id unique among stored programs; because the field is a boxed Integer, getId can
     * return null on an unmanaged object whose id was never set.
     */
    @PrimaryKey
    private Integer id;
    /**
     * Primitive int, so an unset language reads as 0 rather than null, unlike the boxed id.
     */
    private int language_id;
    private String category;
    private String name;
    private String description;
    /**
     * The source text, input and output are stored as separate plain strings, and nothing here
     * checks any link between them.
     */
    private String program;
    private String output;
    private String input;
    /**
     * Primitive boolean, so a program never marked runnable reads as false.
     */
    private boolean runnable;
    private String iconName;

    public ModelProgram() {
    }

    public Integer getId() {
        return realmGet$id();
    }

    public String getCategory() {
        return realmGet$category();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getProgram() {
        return realmGet$program();
    }

    public String getOutput() {
        return realmGet$output();
    }

    public String getInput() {
        return realmGet$input();
    }

    /**
     * Unlike getId, this returns a primitive and cannot be null.
     */
    public boolean isRunnable() {
        return realmGet$runnable();
    }

    public String getIconName() {
        return realmGet$iconName();
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(Integer value) {
        id = value;
    }

    @Override
    public int realmGet$language_id() {
        return language_id;
    }

    @Override
    public void realmSet$language_id(int value) {
        language_id = value;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$category(String value) {
        category = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        description = value;
    }

    @Override
    public String realmGet$program() {
        return program;
    }

    @Override
    public void realmSet$program(String value) {
        program = value;
    }

    @Override
    public String realmGet$output() {
        return output;
    }

    @Override
    public void realmSet$output(String value) {
        output = value;
    }

    @Override
    public String realmGet$input() {
        return input;
    }

    @Override
    public void realmSet$input(String value) {
        input = value;
    }

    @Override
    public boolean realmGet$runnable() {
        return runnable;
    }

    @Override
    public void realmSet$runnable(boolean value) {
        runnable = value;
    }

    @Override
    public String realmGet$iconName() {
        return iconName;
    }

    @Override
    public void realmSet$iconName(String value) {
        iconName = value;
    }
}
