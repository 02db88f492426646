// Stand-in for Minecraft's ModelRenderer: draws the eight corners of each of its boxes, then its children,
// offset by the rotation points, in blocks (1/16 of a model unit); rotations are kept, not applied.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

public class ModelRenderer {
	public float field_78800_c, field_78797_d, field_78798_e;
	public float field_78795_f, field_78796_g, field_78808_h;
	public boolean field_78806_j = true;
	public final List<float[]> boxes = new ArrayList<>();
	private final List<ModelRenderer> children = new ArrayList<>();

	public ModelRenderer(Model model) {
	}

	public void func_78793_a(float x, float y, float z) {
		field_78800_c = x;
		field_78797_d = y;
		field_78798_e = z;
	}

	/**
	 * The offset is ignored here; the game uses it for the boxes' texture coordinates.
	 */
	public ModelRenderer func_78784_a(int u, int v) {
		return this;
	}

	/**
	 * Mirror is ignored here; the game uses it to flip the box's texture.
	 */
	public ModelRenderer func_228303_a_(float x, float y, float z, float width, float height, float depth, float delta, boolean mirror) {
		boxes.add(new float[]{x - delta, y - delta, z - delta, x + width + delta, y + height + delta, z + depth + delta});
		return this;
	}

	public void func_78792_a(ModelRenderer child) {
		children.add(child);
	}

	/**
	 * The matrix stack is ignored here, so no transform in it moves the corners.
	 */
	public void func_228308_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay) {
		render(buffer, packedLight, packedOverlay, 0, 0, 0);
	}

	private void render(IVertexBuilder buffer, int light, int overlay, float ox, float oy, float oz) {
		if (!field_78806_j)
			return;
		ox += field_78800_c;
		oy += field_78797_d;
		oz += field_78798_e;
		for (float[] box : boxes)
			for (int corner = 0; corner < 8; corner++)
				buffer.func_225588_a_((ox + box[(corner & 1) * 3]) / 16, (oy + box[1 + (corner >> 1 & 1) * 3]) / 16, (oz + box[2 + (corner >> 2) * 3]) / 16,
						1, 1, 1, 1, 0, 0, overlay, light, 0, 1, 0);
		for (ModelRenderer child : children)
			child.render(buffer, light, overlay, ox, oy, oz);
	}
}
