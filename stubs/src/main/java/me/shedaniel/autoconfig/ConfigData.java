package me.shedaniel.autoconfig;

/** Stand-in for AutoConfig's marker of a config class. */
public interface ConfigData {
}
