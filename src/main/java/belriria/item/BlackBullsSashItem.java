/*
 * Adds a sash worn in the chest armour slot, with its own material and a custom three-part model.
 * initElements builds an anonymous armour material and registers a single ArmorItem for the chest
 * slot. When asked for a model, that item builds a BipedModel whose body and arm parts are
 * replaced by the parts of ModelSquadSash. The item draws with one fixed texture path.
 */
package belriria.item;

import belriria.BelriRiaModElements;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@BelriRiaModElements.ModElement.Tag
public class BlackBullsSashItem extends BelriRiaModElements.ModElement {
	@ObjectHolder("black_clover:black_bulls_sash_helmet")
	public static final Item helmet = null;
	@ObjectHolder("black_clover:black_bulls_sash_chestplate")
	public static final Item body = null;
	@ObjectHolder("black_clover:black_bulls_sash_leggings")
	public static final Item legs = null;
	@ObjectHolder("black_clover:black_bulls_sash_boots")
	public static final Item boots = null;

	public BlackBullsSashItem(BelriRiaModElements instance) {
		super(instance, 49);
	}

	@Override
	public void initElements() {
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// Durability is the slot's entry in the table times 25; slot index 2, for example,
				// gives 16 * 25 = 400.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 25;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				// Defence is read from a four-entry table indexed by the slot index, the same way
				// as durability.
				return new int[]{2, 5, 6, 2}[slot.func_188454_b()];
			}

			public int func_200900_a() {
				return 9;
			}

			public SoundEvent func_200899_b() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			public Ingredient func_200898_c() {
				return Ingredient.field_193370_a;
			}

			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "black_bulls_sash";
			}

			public float func_200901_e() {
				return 0.0f;
			}

			public float func_230304_f_() {
				return 0.0f;
			}
		};
		// Only the chest-slot item is registered here, under black_bulls_sash_chestplate.
		elements.items
				.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)) {
					@OnlyIn(Dist.CLIENT)
					@Override
					public BipedModel getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlotType armorSlot,
							BipedModel _default) {
						// A new model is built on every call. The body and each arm come from
						// separate ModelSquadSash instances, and each instance constructs all
						// three parts.
						BipedModel armorModel = new BipedModel(1.0f);
						armorModel.field_78115_e = new ModelSquadSash().Body;
						armorModel.field_178724_i = new ModelSquadSash().LeftArm;
						armorModel.field_178723_h = new ModelSquadSash().RightArm;
						// Two values come from the wearer and one from the default model, so the
						// sash's pose matches the body wearing it.
						armorModel.field_228270_o_ = entityLiving.func_225608_bj_();
						armorModel.field_217113_d = _default.field_217113_d;
						armorModel.field_217114_e = entityLiving.func_70631_g_();
						return armorModel;
					}

					@Override
					public String getArmorTexture(ItemStack itemStack, Entity entity, EquipmentSlotType slot, String type) {
						// The same texture is returned whatever the slot or layer type passed in.
						return "black_clover:textures/blackbullssash.png";
					}
				}.setRegistryName("black_bulls_sash_chestplate"));
	}

	/**
	 * Holds the three parts on a 64 by 64 texture. The empty pose method leaves them unanimated on
	 * their own; they move only when placed into a BipedModel, as in getArmorModel.
	 */
	public static class ModelSquadSash extends EntityModel<Entity> {
		private final ModelRenderer Body;
		private final ModelRenderer RightArm;
		private final ModelRenderer LeftArm;

		public ModelSquadSash() {
			field_78090_t = 64;
			field_78089_u = 64;

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 0.0F, 0.0F);
			Body.func_78784_a(16, 32).func_228303_a_(-8.0F, -0.5F, -3.0F, 16.0F, 7.0F, 6.0F, 0.25F, false);

			RightArm = new ModelRenderer(this);
			// The arms are mirror images. The right arm pivots at x -5 with its box starting 3 to
			// the left, and the left arm pivots at x 5 with its box starting 1 to the left. Both
			// boxes are 4 wide, so they cover -8 to -4 and 4 to 8.
			RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
			RightArm.func_78784_a(0, 49).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
			LeftArm.func_78784_a(48, 48).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green,
				float blue, float alpha) {
			// The colour and alpha arguments are not passed on, so the parts draw without any
			// tint.
			Body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		@Override
		public void func_225597_a_(Entity e, float f, float f1, float f2, float f3, float f4) {
		}

		/**
		 * Copies x, y and z into the given part's three rotation fields.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
}
