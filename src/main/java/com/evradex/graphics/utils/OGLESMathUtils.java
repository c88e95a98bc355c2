package com.evradex.graphics.utils;

public class OGLESMathUtils {

    /**
     * The smallest power of two that is at least value (1 for 0 or less); OpenGL ES textures
     * take power-of-two sides.
     */
    public static int upperPowerOfTwo(int value) {
        int power = 1;
        while (power < value)
            power <<= 1;
        return power;
    }
}
