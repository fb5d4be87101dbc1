// Stand-in for ElegantNetworking's IByteBufSerializable: marks a class that crosses the network
// through a registered serializer.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
