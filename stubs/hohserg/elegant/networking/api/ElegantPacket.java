// Stand-in for ElegantNetworking's @ElegantPacket: marks a packet class. Registration goes through
// the @PacketProviderMark providers, so nothing reads this mark here.
package hohserg.elegant.networking.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ElegantPacket {
}
