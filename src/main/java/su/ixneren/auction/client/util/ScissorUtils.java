/*
 * Keeps a stack of nested scissor rectangles so that each new clip region is cut down to its
 * intersection with every region still enabled. enable and disable must be called in pairs, and
 * the list is the only shared state.
 */
package su.ixneren.auction.client.util;

import java.util.ArrayList;
import java.util.List;

import lombok.experimental.UtilityClass;

import org.lwjgl.opengl.GL11;

@UtilityClass
public class ScissorUtils {

    private static final List<int[]> scissors = new ArrayList<>();
    private static final int[] FULL = new int[]{0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE};

    public static void enable(int x, int y, int w, int h) {
        enable(new int[]{x, y, w, h});
    }

    /**
     * apply runs before add, so the new rect is intersected only with the enclosing ones; cords
     * itself is stored unclipped.
     */
    public static void enable(int[] cords){
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        apply(cords);
        scissors.add(cords);
    }

    /**
     * Throws IndexOutOfBoundsException when nothing is enabled. Applying FULL intersects the
     * remaining stack, which restores the enclosing clip.
     */
    public static void disable(){
        scissors.remove(scissors.size() - 1);
        if(scissors.isEmpty())
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
        else
            apply(FULL);
    }

    private static void apply(int[] intersection){
        for (int[] oldScissor : scissors) {
            intersection = getIntersection(intersection, oldScissor);
            if(intersection == null) {
                break;
            }
        }

        // An empty intersection becomes a zero-size scissor, so nothing is drawn.
        if(intersection != null)
            GL11.glScissor(intersection[0], intersection[1], intersection[2], intersection[3]);
        else
            GL11.glScissor(0, 0, 0, 0);
    }

    /**
     * Touching edges count as empty: {0,0,10,10} and {10,0,5,5} give maxX = minX = 10, so null.
     * {0,0,100,100} and {50,50,100,100} give {50,50,50,50}.
     */
    private static int[] getIntersection(int[] first, int[] second) {
        final int minX = Math.max(first[0], second[0]);
        final int minY = Math.max(first[1], second[1]);

        final int maxX = Math.min(first[0] + first[2], second[0] + second[2]);
        final int maxY = Math.min(first[1] + first[3], second[1] + second[3]);

        if (maxX > minX && maxY > minY) {
            return new int[] {minX, minY, maxX - minX, maxY - minY};
        } else {
            return null;
        }
    }

}
