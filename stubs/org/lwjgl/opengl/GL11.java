// Stand-in for LWJGL 2's GL11: the OpenGL 1.1 calls and constants the mod uses. There is no GL
// context here, so every call does nothing but the 2D translation and scale of the matrix stack,
// which the draw record reads to give positions on the screen.
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.Deque;

public final class GL11 {
    public static final int GL_CW = 0x0900;
    public static final int GL_CCW = 0x0901;
    public static final int GL_SCISSOR_TEST = 0x0C11;

    /** The current modelview as {translateX, translateY, scaleX, scaleY}. */
    private static double[] matrix = {0, 0, 1, 1};
    private static final Deque<double[]> STACK = new ArrayDeque<>();

    private GL11() {}

    /** Where a point drawn at x, y lands on the screen under the current matrix. */
    public static float screenX(float x) {
        return (float) (matrix[0] + matrix[2] * x);
    }

    public static float screenY(float y) {
        return (float) (matrix[1] + matrix[3] * y);
    }

    public static float scaleX() {
        return (float) matrix[2];
    }

    public static float scaleY() {
        return (float) matrix[3];
    }

    public static void glPushMatrix() {
        STACK.push(matrix.clone());
    }

    public static void glPopMatrix() {
        matrix = STACK.pop();
    }

    public static void glTranslated(double x, double y, double z) {
        matrix[0] += matrix[2] * x;
        matrix[1] += matrix[3] * y;
    }

    public static void glTranslatef(float x, float y, float z) {
        glTranslated(x, y, z);
    }

    public static void glScalef(float x, float y, float z) {
        glScaled(x, y, z);
    }

    public static void glScaled(double x, double y, double z) {
        matrix[2] *= x;
        matrix[3] *= y;
    }

    public static void glEnable(int cap) {}

    public static void glDisable(int cap) {}

    public static void glScissor(int x, int y, int width, int height) {}

    public static void glFrontFace(int mode) {}

    public static void glColor3f(float red, float green, float blue) {}

    public static void glColor4f(float red, float green, float blue, float alpha) {}
}
