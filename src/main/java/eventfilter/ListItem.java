/*
 * Defines the row types of the event filter list: title header, divider, spacer, benefit tag and
 * brand. Each row carries a UUID, exposed through getId, and a copy() that rebuilds it with the
 * same field values and id. Headers, dividers and spacers are immutable. Benefit and Brand keep a
 * mutable selected flag that the fragment and the click listener change, and every field,
 * including that flag and the id, takes part in equals and hashCode.
 */
package eventfilter;

import android.content.res.Resources;
import app.home.UuidAppender;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import util.HashCodes;

public abstract class ListItem {
    public ListItem() {
    }

    /**
     * Every subclass calls this through super(null); the marker argument is ignored.
     */
    public ListItem(DefaultConstructorMarker defaultConstructorMarker) {
    }

    /**
     * Returns a new instance with equal fields and the same id. The reset action copies rows so it
     * can clear their flags without touching the originals.
     */
    public abstract ListItem copy();

    /**
     * Each row keeps its id across copy(), so an id follows a row through a reset.
     */
    public abstract UUID getId();

    public static final class TitleHeader extends ListItem {

        /**
         * Neither constructor null-checks it, yet hashCode dereferences it, so it must be
         * non-null.
         */
        public final String title;

        public final UUID id;

        // Bit 2 of flags selects a random id; without it the given id is kept
        public TitleHeader(String title, UUID id, int flags) {
            super(null);
            UUID uuid;
            // The fragment's header call, for example, passes null with flags 2 and gets a random
            // id.
            if ((flags & 2) != 0) {
                uuid = UUID.randomUUID();
                Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID()");
            } else {
                uuid = id;
            }
            // Runs after the choice, so a random id always passes, while a null passed id without
            // flag 2 is rejected.
            Intrinsics.checkNotNullParameter(uuid, "id");
            this.title = title;
            this.id = uuid;
        }

        /**
         * Takes the id as given without checks; copy() checks both fields before calling it.
         */
        public TitleHeader(String title, UUID id) {
            super(null);
            this.title = title;
            this.id = id;
        }

        @Override
        public ListItem copy() {
            String title = this.title;
            UUID id = this.id;
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(id, "id");
            return new TitleHeader(title, id);
        }

        @Override
        public UUID getId() {
            return this.id;
        }

        /**
         * Equal only to another TitleHeader with the same title and id, so two headers with the
         * same text but separate random ids differ.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            boolean z = obj instanceof TitleHeader;
            if (!z) {
                return false;
            }
            TitleHeader timeHeader = (TitleHeader) obj;
            if (!Intrinsics.areEqual(this.title, timeHeader.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.id, timeHeader.id)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Title hash times 31 plus the id hash; for equal objects both parts match.
            return this.id.hashCode() + (this.title.hashCode() * 31);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("TitleHeader(title=");
            sb.append(this.title);
            sb.append(", id=");
            // UuidAppender appends the id and the closing parenthesis.
            return UuidAppender.appendUuid(sb, id, ')');
        }
    }

    public static final class Divider extends ListItem {

        /**
         * With flag 1 this is 8 times the system display density, so it scales with the screen.
         */
        public final int height;

        public final UUID id;

        public Divider(int height, UUID id) {
            super(null);
            this.height = height;
            this.id = id;
        }

        // Bit 1 of flags selects the default height, bit 2 a random id; without bit 2 the given id is kept
        public Divider(int height, UUID id, int flags) {
            super(null);
            // Without flag 1 the passed height is kept as is.
            if ((flags & 1) != 0) {
                // Uses Resources.getSystem(), so the system-wide density applies rather than the
                // fragment's. At density 2.75 the product 22.0 gives 22, and at 1.33 the product
                // 10.64 truncates to 10.
                height = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
            }
            UUID uuid;
            if ((flags & 2) != 0) {
                uuid = UUID.randomUUID();
                Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID()");
            } else {
                uuid = id;
            }
            // A null id fails here unless flag 2 replaced it.
            Intrinsics.checkNotNullParameter(uuid, "id");
            this.height = height;
            this.id = uuid;
        }

        /**
         * Same as flags 3: default height and a random id.
         */
        public Divider() {
            this(0, null, 3);
        }

        @Override
        public ListItem copy() {
            int height = this.height;
            UUID id = this.id;
            Intrinsics.checkNotNullParameter(id, "id");
            // The two-argument constructor skips the flag logic, so the copied height and id are
            // kept exactly.
            return new Divider(height, id);
        }

        @Override
        public UUID getId() {
            return this.id;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            boolean z = obj instanceof Divider;
            if (!z) {
                return false;
            }
            Divider timeHeader = (Divider) obj;
            if (this.height != timeHeader.height) {
                return false;
            }
            if (!Intrinsics.areEqual(this.id, timeHeader.id)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Height times 31 plus the id hash; height 16, for example, adds 496 to the id hash.
            return (this.height * 31) + this.id.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Divider(height=");
            sb.append(this.height);
            sb.append(", id=");
            return UuidAppender.appendUuid(sb, id, ')');
        }
    }

    public static final class Spacer extends ListItem {

        /**
         * With flag 1 this is 40 times the density, five times the default divider height.
         */
        public final int height;

        public final UUID id;

        public Spacer(int height, UUID id) {
            super(null);
            this.height = height;
            this.id = id;
        }

        // Bit 1 of flags selects the default height, bit 2 a random id; without bit 2 the given id is kept
        public Spacer(int height, UUID id, int flags) {
            super(null);
            // Flag 1 ignores the passed height entirely. Without it the height is kept, including
            // 0 or negative values.
            if ((flags & 1) != 0) {
                // At density 2.0 this is 80; at 1.33 the product 53.2 truncates to 53.
                height = (int) (40 * Resources.getSystem().getDisplayMetrics().density);
            }
            UUID uuid;
            if ((flags & 2) != 0) {
                uuid = UUID.randomUUID();
                Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID()");
            } else {
                uuid = id;
            }
            Intrinsics.checkNotNullParameter(uuid, "id");
            this.height = height;
            this.id = uuid;
        }

        public Spacer() {
            // Equivalent to flags 3: default height and a random id.
            this(0, null, 3);
        }

        @Override
        public ListItem copy() {
            int height = this.height;
            UUID id = this.id;
            Intrinsics.checkNotNullParameter(id, "id");
            return new Spacer(height, id);
        }

        @Override
        public UUID getId() {
            return this.id;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            boolean z = obj instanceof Spacer;
            if (!z) {
                return false;
            }
            Spacer timeHeader = (Spacer) obj;
            if (this.height != timeHeader.height) {
                return false;
            }
            if (!Intrinsics.areEqual(this.id, timeHeader.id)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same formula as Divider, so a Spacer and a Divider with equal height and id hash
            // alike but are not equal.
            return (this.height * 31) + this.id.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Spacer(height=");
            sb.append(this.height);
            sb.append(", id=");
            return UuidAppender.appendUuid(sb, id, ')');
        }
    }

    public static final class Benefit extends ListItem {

        public final String beneTagCode;

        public final String beneTagName;

        /**
         * The only mutable field. The reset action sets it to false on copies, and apply reads it
         * through SelectedBenefitPredicate.
         */
        public boolean selected;

        public final UUID id;

        /**
         * Code, name and id must be non-null; the fragment replaces null codes and names with
         * empty strings before calling.
         */
        public Benefit(String beneTagCode, String beneTagName, boolean selected, UUID id) {
            super(null);
            Intrinsics.checkNotNullParameter(beneTagCode, "beneTagCd");
            Intrinsics.checkNotNullParameter(beneTagName, "beneTagNm");
            Intrinsics.checkNotNullParameter(id, "id");
            this.beneTagCode = beneTagCode;
            this.beneTagName = beneTagName;
            this.selected = selected;
            this.id = id;
        }

        @Override
        public ListItem copy() {
            String beneTagCd = this.beneTagCode;
            String beneTagNm = this.beneTagName;
            boolean isSelected = this.selected;
            UUID id = this.id;
            Intrinsics.checkNotNullParameter(beneTagCd, "beneTagCd");
            Intrinsics.checkNotNullParameter(beneTagNm, "beneTagNm");
            Intrinsics.checkNotNullParameter(id, "id");
            // The copy equals the original until selected is changed on one of them.
            return new Benefit(beneTagCd, beneTagNm, isSelected, id);
        }

        @Override
        public UUID getId() {
            return this.id;
        }

        /**
         * Compares all four fields, so toggling selected makes a row unequal to its earlier copy.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            boolean z = obj instanceof Benefit;
            if (!z) {
                return false;
            }
            Benefit timeHeader = (Benefit) obj;
            if (!Intrinsics.areEqual(this.beneTagCode, timeHeader.beneTagCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.beneTagName, timeHeader.beneTagName)) {
                return false;
            }
            if (this.selected != timeHeader.selected) {
                return false;
            }
            if (!Intrinsics.areEqual(this.id, timeHeader.id)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = this.beneTagCode.hashCode() * 31;
            int nameHash = HashCodes.combine(this.beneTagName, hashCode, 31);
            int selected = this.selected ? 1 : 0;
            // Adds 1 when selected before multiplying by 31, so the selected and unselected forms
            // of one row differ by 31 in hash.
            int selectedHash = (nameHash + (selected != 0 ? 1 : selected)) * 31;
            return this.id.hashCode() + selectedHash;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Benefit(beneTagCd=");
            sb.append(this.beneTagCode);
            sb.append(", beneTagNm=");
            sb.append(this.beneTagName);
            sb.append(", isSelected=");
            sb.append(this.selected);
            sb.append(", id=");
            return UuidAppender.appendUuid(sb, id, ')');
        }
    }

    public static final class Brand extends ListItem {

        public final String brandName;

        public final String brandNo;

        /**
         * Copied unchanged from the search filter's brand entry.
         */
        public final int count;

        public final boolean likeYn;

        /**
         * Mutable like Benefit.selected. It is set from selectedFilter when rows are built,
         * cleared by reset, and read by SelectedBrandPredicate.
         */
        public boolean selected;

        public final UUID id;

        /**
         * Name, number and id must be non-null; count and likeYn have no range checks.
         */
        public Brand(String brandName, String brandNo, int count, boolean likeYn, boolean selected, UUID id) {
            super(null);
            Intrinsics.checkNotNullParameter(brandName, "brandNm");
            Intrinsics.checkNotNullParameter(brandNo, "brandNo");
            Intrinsics.checkNotNullParameter(id, "id");
            this.brandName = brandName;
            this.brandNo = brandNo;
            this.count = count;
            this.likeYn = likeYn;
            this.selected = selected;
            this.id = id;
        }

        @Override
        public ListItem copy() {
            String brandNm = this.brandName;
            String brandNo = this.brandNo;
            int cnt = this.count;
            boolean likeYn = this.likeYn;
            boolean isSelected = this.selected;
            UUID id = this.id;
            Intrinsics.checkNotNullParameter(brandNm, "brandNm");
            Intrinsics.checkNotNullParameter(brandNo, "brandNo");
            Intrinsics.checkNotNullParameter(id, "id");
            // Keeps the id, so the copy equals the original until its selected flag changes.
            return new Brand(brandNm, brandNo, cnt, likeYn, isSelected, id);
        }

        @Override
        public UUID getId() {
            return this.id;
        }

        /**
         * Compares all six fields, so two brands with the same number but different random ids are
         * not equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            boolean z = obj instanceof Brand;
            if (!z) {
                return false;
            }
            Brand timeHeader = (Brand) obj;
            if (!Intrinsics.areEqual(this.brandName, timeHeader.brandName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.brandNo, timeHeader.brandNo)) {
                return false;
            }
            if (this.count != timeHeader.count) {
                return false;
            }
            if (this.likeYn != timeHeader.likeYn) {
                return false;
            }
            if (this.selected != timeHeader.selected) {
                return false;
            }
            if (!Intrinsics.areEqual(this.id, timeHeader.id)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = this.brandName.hashCode() * 31;
            // After the number is combined, count is added and the sum is multiplied by 31. The
            // like flag and then selected follow as 1 or 0, each step multiplied by 31, and the id
            // hash is added last.
            int countHash = (HashCodes.combine(this.brandNo, hashCode, 31) + this.count) * 31;
            int likeYn = this.likeYn ? 1 : 0;
            int likeYnHash = (countHash + (likeYn != 0 ? 1 : likeYn)) * 31;
            int selected = this.selected ? 1 : 0;
            int selectedHash = (likeYnHash + (selected == 0 ? selected : 1)) * 31;
            return this.id.hashCode() + selectedHash;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Brand(brandNm=");
            sb.append(this.brandName);
            sb.append(", brandNo=");
            sb.append(this.brandNo);
            sb.append(", cnt=");
            sb.append(this.count);
            sb.append(", likeYn=");
            sb.append(this.likeYn);
            sb.append(", isSelected=");
            sb.append(this.selected);
            sb.append(", id=");
            return UuidAppender.appendUuid(sb, id, ')');
        }
    }
}
