/*
 * Holds the two text lines of one on-screen notification and the float animation that slides it
 * in, holds it, then slides it out. Building one does not show it: spawn hands it to
 * NotifyRenderUtils, whose render reads the animation each frame and drops the notification once
 * the last stage is reached.
 */
package su.ixneren.auction.client.notify.render;

import su.ixneren.games.client.util.anim.AnimationFloat;
import su.ixneren.games.client.util.anim.Stage;
import su.ixneren.games.client.util.anim.TypeAnimation;
import su.ixneren.games.client.util.anim.interfaces.IAnimationTimer;

public class NotifyRenderData {

    public final long timeSummon = System.currentTimeMillis();

    public final IAnimationTimer<Float> animationShow;

    public final String line1;
    public final String line2;

    public NotifyRenderData(String line1, String line2, long timeLife) {
        // slide in, stay for timeLife, slide out; reaching the last stage marks the notify as finished
        this.animationShow = AnimationFloat.of().setAutoStart(true)
                .add(Stage.of(0F, 0L).setType(TypeAnimation.LINEAR).setAutoNext(true))
                .add(Stage.of(1F, 300L).setType(TypeAnimation.LINEAR).setAutoNext(true))
                .add(Stage.of(1F, timeLife).setType(TypeAnimation.LINEAR).setAutoNext(true))
                .add(Stage.of(0F, 300L).setType(TypeAnimation.LINEAR).setAutoNext(true))
                .add(Stage.of(0F, 300L).setType(TypeAnimation.LINEAR));
        this.line1 = "#768FFF" + line1;
        this.line2 = "#2E53FF" + line2;
    }

    public NotifyRenderData(String line1, String line2) {
        // The default holding time of 5000 ms gives a cycle of 300 ms in, 5000 ms held and 300 ms
        // out before the final stage.
        this(line1, line2, 5000L);
    }

    public void spawn() {
        NotifyRenderUtils.addNotify(this);
    }

}
