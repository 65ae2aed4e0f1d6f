package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for AutoConfig's annotations on a config's options. */
public final class ConfigEntry {
    private ConfigEntry() {}

    /** The whole numbers that an option takes, from min to max. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface BoundedDiscrete {
        long min();

        long max();
    }

    public static final class Gui {
        private Gui() {}

        /** How an enum option is shown. */
        @Retention(RetentionPolicy.RUNTIME)
        @Target(ElementType.FIELD)
        public @interface EnumHandler {
            EnumDisplayOption option();

            enum EnumDisplayOption {
                /**
                 * Only BUTTON here; AutoConfig also has DROPDOWN.
                 */
                BUTTON
            }
        }

        /** The option shows the tooltip text of its language key. */
        @Retention(RetentionPolicy.RUNTIME)
        @Target(ElementType.FIELD)
        public @interface Tooltip {
        }
    }
}
