// Stand-in for Minecraft's BipedModel: a body and two arms.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class BipedModel<T extends LivingEntity> extends EntityModel<T> {
	public ModelRenderer field_78115_e, field_178723_h, field_178724_i;
	public boolean field_228270_o_, field_217113_d, field_217114_e;

	public BipedModel(float modelSize) {
		field_78115_e = new ModelRenderer(this).func_228303_a_(-4, 0, -2, 8, 12, 4, modelSize, false);
		// The arms get no rotation point here; the game sets them 5 units out to each side.
		field_178723_h = new ModelRenderer(this).func_228303_a_(-3, -2, -2, 4, 12, 4, modelSize, false);
		field_178724_i = new ModelRenderer(this).func_228303_a_(-1, -2, -2, 4, 12, 4, modelSize, false);
	}

	/**
	 * Empty here; the game poses the limbs by their swing.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue,
			float alpha) {
		for (ModelRenderer part : new ModelRenderer[]{field_78115_e, field_178723_h, field_178724_i})
			part.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
	}
}
