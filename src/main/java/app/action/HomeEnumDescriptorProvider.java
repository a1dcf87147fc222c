/*
 * A lazily run provider with two uses, selected by kind. Kind 1 builds one object-kind serial
 * descriptor per enum entry and returns them as an array. Each descriptor is named from the
 * captured serial name and the enum descriptor's element name. Kind 0 instead forwards a garage
 * banner item and its index to a two-argument callback.
 */
package app.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

import kr.co.valratec.domain.model.HomeV8GarageBannerItemModel;

public final class HomeEnumDescriptorProvider implements Function0 {
    /**
     * 0 forwards to the callback and any other value builds the descriptor array; each constructor
     * fixes it.
     */
    public final int kind;
    /**
     * Holds the entry count in kind 1 and the item index in kind 0.
     */
    public final int $values;
    public final Object $serialName;
    public final Object $this_apply;

    public HomeEnumDescriptorProvider(int i, String str, EnumDescriptor enumDescriptor) {
        this.kind = 1;
        this.$values = i;
        this.$serialName = str;
        this.$this_apply = enumDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Boxes the index so the generic Function2 can take it; index 3 reaches the
                // callback as Integer 3.
                Integer num = Integer.valueOf(this.$values);
                ((Function2) this.$serialName).invoke((HomeV8GarageBannerItemModel) this.$this_apply, num);
                return Unit.INSTANCE;
            default:
                int i = this.$values;
                // $values sets the length, so 0 yields an empty array, and the element names must hold
                // at least that many entries. With serial name "Kind" and 2 entries, the names are
                // "Kind." followed by the first and second element names.
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[i];
                for (int i2 = 0; i2 < i; i2++) {
                    // Each descriptor has no child elements and an empty builder block, so it
                    // carries only its dotted name and the object kind.
                    serialDescriptorArr[i2] = SerialDescriptorsKt.buildSerialDescriptor((String) this.$serialName + "." + ((EnumDescriptor) this.$this_apply).getElementName(i2), StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
                }
                return serialDescriptorArr;
        }
    }

    /**
     * Builds the kind 0 forwarder; in this role $serialName holds the callback and $this_apply
     * holds the item.
     */
    public HomeEnumDescriptorProvider(Function2 function2, HomeV8GarageBannerItemModel homeV8GarageBannerItemModel, int i) {
        this.kind = 0;
        this.$serialName = function2;
        this.$this_apply = homeV8GarageBannerItemModel;
        this.$values = i;
    }
}
