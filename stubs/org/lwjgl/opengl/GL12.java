// Stand-in for LWJGL 2's GL12: the one OpenGL 1.2 constant the mod uses.
package org.lwjgl.opengl;

public final class GL12 {
    public static final int GL_RESCALE_NORMAL = 0x803A;

    private GL12() {}
}
