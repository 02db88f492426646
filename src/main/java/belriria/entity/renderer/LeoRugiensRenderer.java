/*
 * Draws a four-legged client-side entity: a nested handler registers, for LeoRugiensEntity.entity,
 * a renderer factory that pairs a MobRenderer with the box model below and one fixed texture. The
 * model builds its whole part tree once in the constructor, with boxes and fixed-angle child parts
 * on each leg and on the body (bb_main). func_225597_a_ writes only the X angle of the four leg
 * parts from the walk inputs. Those angles stay stored in the parts and are used when
 * func_225598_a_ draws the five top-level parts and, through them, their children.
 */
package belriria.entity.renderer;

import belriria.entity.LeoRugiensEntity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

/**
 * Client-only, so nothing that runs on a dedicated server may load this class or its nested types.
 */
@OnlyIn(Dist.CLIENT)
public class LeoRugiensRenderer {
	public static class ModelRegisterHandler {
		/**
		 * registerModels is an instance method, so the event bus calls it only when an instance of
		 * ModelRegisterHandler is registered, not the class itself.
		 */
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
				// Each call of this lambda builds a fresh MobRenderer and a fresh ModelLeoRugiens,
				// so no model instance is shared between calls.
				RenderingRegistry.registerEntityRenderingHandler(LeoRugiensEntity.entity, renderManager -> {
			        return new MobRenderer(renderManager, new ModelLeoRugiens(), (float) 1) {
			            @Override
			            public ResourceLocation func_110775_a(Entity entity) {
							// Namespace black_clover, path textures/leorugiens.png, returned
							// whatever entity is passed; the image must exist under that
							// namespace, not under belriria.
							return new ResourceLocation("black_clover:textures/leorugiens.png");
			            }
			        };
			    });
		}
	}

	public static class ModelLeoRugiens extends EntityModel<Entity> {
		/**
		 * Each leg has two fixed-angle children: cube_r1 and cube_r2 on RightLeg, cube_r3 and
		 * cube_r4 on LeftLeg, cube_r5 and cube_r6 on LeftBackLeg, cube_r7 and cube_r8 on
		 * RightBackLeg.
		 */
		private final ModelRenderer RightLeg;
		private final ModelRenderer cube_r1;
		private final ModelRenderer cube_r2;
		private final ModelRenderer LeftLeg;
		private final ModelRenderer cube_r3;
		private final ModelRenderer cube_r4;
		private final ModelRenderer LeftBackLeg;
		private final ModelRenderer cube_r5;
		private final ModelRenderer cube_r6;
		private final ModelRenderer RightBackLeg;
		private final ModelRenderer cube_r7;
		private final ModelRenderer cube_r8;
		/**
		 * Body part with children cube_r9 to cube_r11; nothing changes its angles after
		 * construction.
		 */
		private final ModelRenderer bb_main;
		private final ModelRenderer cube_r9;
		private final ModelRenderer cube_r10;
		private final ModelRenderer cube_r11;

		public ModelLeoRugiens() {
			field_78090_t = 64;
			field_78089_u = 64;

			RightLeg = new ModelRenderer(this);
			// Leg pivot that the boxes below are placed from. LeftLeg mirrors it at x -6, with
			// every box shifted by -3 in x. For example, the first box spans x 0 to 3 here and -3
			// to 0 there, which keeps the legs symmetric about x 0.
			RightLeg.func_78793_a(6.0F, 15.0F, 1.0F);
			RightLeg.func_78784_a(37, 5).func_228303_a_(0.0F, 7.0F, -5.0F, 3.0F, 1.0F, 4.0F, 0.0F, false);
			RightLeg.func_78784_a(37, 5).func_228303_a_(0.0F, 8.0F, -6.0F, 3.0F, 1.0F, 4.0F, 0.0F, false);
			RightLeg.func_78784_a(9, 0).func_228303_a_(0.0F, 8.0F, -7.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			RightLeg.func_78784_a(9, 0).func_228303_a_(2.0F, 8.0F, -7.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 9.0F, -5.0F);
			// Attached as a child of RightLeg. func_225598_a_ draws only the five top-level parts,
			// so a part left unattached would never appear.
			RightLeg.func_78792_a(cube_r1);
			// Fixed tilt that func_225597_a_ never changes, since it writes only the parent legs'
			// X angle. cube_r3, cube_r5 and cube_r7 use the same -0.6981 value.
			setRotationAngle(cube_r1, -0.6981F, 0.0F, 0.0F);
			cube_r1.func_78784_a(30, 41).func_228303_a_(0.0F, -6.0F, -0.5F, 3.0F, 4.0F, 3.0F, 0.0F, false);

			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(1.0F, 5.0F, 0.0F);
			RightLeg.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, -0.2182F, 0.0F, 0.0F);
			cube_r2.func_78784_a(0, 0).func_228303_a_(-1.0F, -5.0F, -2.0F, 3.0F, 6.0F, 3.0F, 0.0F, false);

			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(-6.0F, 15.0F, 1.0F);
			LeftLeg.func_78784_a(37, 5).func_228303_a_(-3.0F, 7.0F, -5.0F, 3.0F, 1.0F, 4.0F, 0.0F, false);
			LeftLeg.func_78784_a(37, 5).func_228303_a_(-3.0F, 8.0F, -6.0F, 3.0F, 1.0F, 4.0F, 0.0F, false);
			LeftLeg.func_78784_a(9, 0).func_228303_a_(-3.0F, 8.0F, -7.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			LeftLeg.func_78784_a(9, 0).func_228303_a_(-1.0F, 8.0F, -7.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

			cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(-3.0F, 9.0F, -5.0F);
			LeftLeg.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, -0.6981F, 0.0F, 0.0F);
			cube_r3.func_78784_a(30, 41).func_228303_a_(0.0F, -6.0F, -0.5F, 3.0F, 4.0F, 3.0F, 0.0F, false);

			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(-2.0F, 5.0F, 0.0F);
			LeftLeg.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, -0.2182F, 0.0F, 0.0F);
			cube_r4.func_78784_a(0, 0).func_228303_a_(-1.0F, -5.0F, -2.0F, 3.0F, 6.0F, 3.0F, 0.0F, false);

			LeftBackLeg = new ModelRenderer(this);
			// Back legs sit 14 units behind the front legs (z 15 versus 1) and one unit nearer the
			// centre (x ±5 versus ±6). Their upper children are 2 deep instead of 3 and use
			// texture offsets (28, 48) and (42, 41).
			LeftBackLeg.func_78793_a(-5.0F, 15.0F, 15.0F);
			LeftBackLeg.func_78784_a(0, 9).func_228303_a_(-3.0F, 7.0F, -4.0F, 3.0F, 1.0F, 3.0F, 0.0F, false);
			LeftBackLeg.func_78784_a(37, 5).func_228303_a_(-3.0F, 8.0F, -5.0F, 3.0F, 1.0F, 4.0F, 0.0F, false);
			LeftBackLeg.func_78784_a(9, 0).func_228303_a_(-3.0F, 8.0F, -6.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			LeftBackLeg.func_78784_a(9, 0).func_228303_a_(-1.0F, 8.0F, -6.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

			cube_r5 = new ModelRenderer(this);
			cube_r5.func_78793_a(-3.0F, 9.0F, -4.0F);
			LeftBackLeg.func_78792_a(cube_r5);
			setRotationAngle(cube_r5, -0.6981F, 0.0F, 0.0F);
			cube_r5.func_78784_a(28, 48).func_228303_a_(0.0F, -6.0F, -0.5F, 3.0F, 4.0F, 2.0F, 0.0F, false);

			cube_r6 = new ModelRenderer(this);
			cube_r6.func_78793_a(-2.0F, 5.0F, 1.0F);
			LeftBackLeg.func_78792_a(cube_r6);
			setRotationAngle(cube_r6, -0.2182F, 0.0F, 0.0F);
			cube_r6.func_78784_a(42, 41).func_228303_a_(-1.0F, -5.0F, -2.0F, 3.0F, 6.0F, 2.0F, 0.0F, false);

			RightBackLeg = new ModelRenderer(this);
			RightBackLeg.func_78793_a(5.0F, 15.0F, 15.0F);
			RightBackLeg.func_78784_a(0, 9).func_228303_a_(0.0F, 7.0F, -4.0F, 3.0F, 1.0F, 3.0F, 0.0F, false);
			RightBackLeg.func_78784_a(37, 5).func_228303_a_(0.0F, 8.0F, -5.0F, 3.0F, 1.0F, 4.0F, 0.0F, false);
			RightBackLeg.func_78784_a(9, 0).func_228303_a_(0.0F, 8.0F, -6.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			RightBackLeg.func_78784_a(9, 0).func_228303_a_(2.0F, 8.0F, -6.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

			cube_r7 = new ModelRenderer(this);
			cube_r7.func_78793_a(0.0F, 9.0F, -4.0F);
			RightBackLeg.func_78792_a(cube_r7);
			setRotationAngle(cube_r7, -0.6981F, 0.0F, 0.0F);
			cube_r7.func_78784_a(28, 48).func_228303_a_(0.0F, -6.0F, -0.5F, 3.0F, 4.0F, 2.0F, 0.0F, false);

			cube_r8 = new ModelRenderer(this);
			cube_r8.func_78793_a(1.0F, 5.0F, 1.0F);
			RightBackLeg.func_78792_a(cube_r8);
			setRotationAngle(cube_r8, -0.2182F, 0.0F, 0.0F);
			cube_r8.func_78784_a(42, 41).func_228303_a_(-1.0F, -5.0F, -2.0F, 3.0F, 6.0F, 2.0F, 0.0F, false);

			bb_main = new ModelRenderer(this);
			// Pivot at y 24, and the body boxes use negative y. The legs reach the same level: leg
			// pivot y 15 plus box top 8 and height 1 puts their lowest face at y 24.
			bb_main.func_78793_a(0.0F, 24.0F, 0.0F);
			bb_main.func_78784_a(0, 0).func_228303_a_(-6.0F, -12.0F, -2.0F, 12.0F, 8.0F, 13.0F, 0.0F, false);
			bb_main.func_78784_a(29, 28).func_228303_a_(-5.0F, -11.0F, 11.0F, 10.0F, 6.0F, 7.0F, 0.0F, false);
			bb_main.func_78784_a(0, 21).func_228303_a_(-8.0F, -14.0F, -4.0F, 16.0F, 12.0F, 2.0F, 0.0F, false);
			bb_main.func_78784_a(0, 35).func_228303_a_(-4.0F, -12.0F, -11.0F, 8.0F, 8.0F, 7.0F, 0.0F, false);
			bb_main.func_78784_a(37, 0).func_228303_a_(-4.0F, -5.0F, -15.0F, 8.0F, 1.0F, 4.0F, 0.0F, false);

			cube_r9 = new ModelRenderer(this);
			cube_r9.func_78793_a(-9.0F, -3.0F, 3.0F);
			bb_main.func_78792_a(cube_r9);
			setRotationAngle(cube_r9, -0.0436F, 0.0F, 0.0F);
			cube_r9.func_78784_a(36, 21).func_228303_a_(5.0F, -3.5F, -18.0F, 8.0F, 2.0F, 4.0F, 0.0F, false);

			cube_r10 = new ModelRenderer(this);
			cube_r10.func_78793_a(4.0F, -12.0F, -10.0F);
			bb_main.func_78792_a(cube_r10);
			// Mirror of cube_r11: pivots at x 4 and -4, Z angles -0.7854 and 0.7854, identical
			// 2x2x1 boxes.
			setRotationAngle(cube_r10, 0.0F, 0.0F, -0.7854F);
			cube_r10.func_78784_a(0, 35).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 1.0F, 0.0F, false);

			cube_r11 = new ModelRenderer(this);
			cube_r11.func_78793_a(-4.0F, -12.0F, -10.0F);
			bb_main.func_78792_a(cube_r11);
			setRotationAngle(cube_r11, 0.0F, 0.0F, 0.7854F);
			cube_r11.func_78784_a(0, 35).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 1.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			// Each cube_r part is drawn only through the parent it was attached to in the
			// constructor.
			RightLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftBackLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightBackLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bb_main.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Writes all three angles together, so a 0 passed for y or z clears any earlier value on
		 * that part.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		/**
		 * The same func_76134_b(limbSwing) result feeds all four legs. Only each leg's X angle is
		 * overwritten, so the child tilts set in the constructor remain.
		 */
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
			// diagonal leg pairs swing in opposite phase while walking
		    LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			// Signs pair LeftLeg with RightBackLeg (-1) and RightLeg with LeftBackLeg (+1). For a
			// shared result v and limbSwingAmount 0.5, LeftLeg and RightBackLeg get -0.5v and the
			// other two legs get 0.5v. With limbSwingAmount 0, all four angles become 0. The
			// factors of 1.0F leave the value unchanged.
			LeftBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			RightBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
		}
	}
}
