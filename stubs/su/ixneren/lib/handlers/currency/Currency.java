// Stand-in for the GUI library's Currency: an id with its display colour and icon texture.
package su.ixneren.lib.handlers.currency;

import java.awt.Color;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.util.ResourceLocation;

@Getter
@ToString
@AllArgsConstructor
public class Currency {
    private final String id;
    private final Color currencyColor;
    private final ResourceLocation icon;
}
