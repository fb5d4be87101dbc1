// Stand-in for ElegantNetworking's ISerializer: the interface a packet's serializer implements.
package hohserg.elegant.networking.impl;

public interface ISerializer<T> extends ISerializerBase<T> {
}
