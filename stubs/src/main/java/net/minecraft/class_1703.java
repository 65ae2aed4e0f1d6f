package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's container menu: its id and its slots. */
public class class_1703 {
    public final int field_7763;
    public final List<class_1735> field_7761 = new ArrayList<>();

    public class_1703(int id) {
        this.field_7763 = id;
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }
}
