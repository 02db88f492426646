// Stand-in for Minecraft's FontRenderer: keeps what it was asked to draw, "text@x,y" in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

public class FontRenderer {
	public final List<String> drawn = new ArrayList<>();

	public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color) {
		drawn.add(text + "@" + (int) x + "," + (int) y);
		// Every glyph is 6 wide; Minecraft's widths vary.
		return (int) x + text.length() * 6;
	}
}
