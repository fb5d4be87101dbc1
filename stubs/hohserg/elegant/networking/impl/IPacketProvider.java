// Stand-in for ElegantNetworking's IPacketProvider: names one packet class and the mod id
// (channel) it is registered under.
package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.IByteBufSerializable;

public interface IPacketProvider {

    Class<? extends IByteBufSerializable> getPacketClass();

    String modid();

}
