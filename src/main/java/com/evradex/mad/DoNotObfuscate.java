package com.evradex.mad;

/**
 * Marks a class whose names must survive obfuscation (reached by reflection or by name).
 */
public interface DoNotObfuscate {
}
