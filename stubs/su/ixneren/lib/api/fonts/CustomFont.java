// Stand-in for the GUI library's CustomFont: a named font (there are no glyphs here).
package su.ixneren.lib.api.fonts;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@AllArgsConstructor
public class CustomFont {
    private final String name;
}
