/*
 * A fixed table of symbol versions, each giving its size, alignment region size and
 * error-correction block layout. Each version also computes its total codeword count. Versions
 * 1–24 are square and 25–30 are rectangular. ECBlocks pairs one error-correction codeword count
 * with one or two groups of equally sized data blocks.
 */
package app.qrcode;

public final class Version {

	public final int versionNumber;
	public final int width;
	public final int height;
	public final int alignmentWidth;
	public final int alignmentHeight;
	public final ECBlocks ecBlocks;
	public final int totalCodewords;

	public Version(int versionNumber, int width, int height, int alignmentWidth, int alignmentHeight, ECBlocks ecBlocks) {
		this.versionNumber = versionNumber;
		this.width = width;
		this.height = height;
		this.alignmentWidth = alignmentWidth;
		this.alignmentHeight = alignmentHeight;
		this.ecBlocks = ecBlocks;

		// Calculate the total number of codewords (data and error correction) in this version
		int total = 0;
		// Every block in every group uses this same error-correction count.
		int ecCodewords = ecBlocks.ecCodewordsPerBlock;
		ECBlock[] ecbArray = ecBlocks.blocks;
		for (ECBlock ecBlock : ecbArray) {
			// Sum over groups of count × (data + EC codewords). Version 1 gives 1 × (3 + 5) = 8,
			// and version 24 gives 8 × (156 + 62) + 2 × (155 + 62) = 1744 + 434 = 2178.
			total += ecBlock.count * (ecBlock.dataCodewordsPerBlock + ecCodewords);
		}
		this.totalCodewords = total;
	}

	@Override
	public String toString() {
		// Only the number is printed, so version 12 prints "12".
		return String.valueOf(versionNumber);
	}

	public static final class ECBlocks {

		public final int ecCodewordsPerBlock;
		public final ECBlock[] blocks;

		/**
		 * One group of blocks that all have the same number of data codewords.
		 */
		public ECBlocks(int ecCodewordsPerBlock, ECBlock ecBlock) {
			this.ecCodewordsPerBlock = ecCodewordsPerBlock;
			this.blocks = new ECBlock[] { ecBlock };
		}

		/**
		 * Two groups, for layouts whose blocks differ in data size; only version 24 uses this.
		 */
		public ECBlocks(int ecCodewordsPerBlock, ECBlock ecBlock1, ECBlock ecBlock2) {
			this.ecCodewordsPerBlock = ecCodewordsPerBlock;
			this.blocks = new ECBlock[] { ecBlock1, ecBlock2 };
		}

	}

	public static final class ECBlock {

		/**
		 * Number of blocks in this group, each carrying dataCodewordsPerBlock data codewords.
		 */
		public final int count;
		public final int dataCodewordsPerBlock;

		public ECBlock(int count, int dataCodewordsPerBlock) {
			this.count = count;
			this.dataCodewordsPerBlock = dataCodewordsPerBlock;
		}

	}

	/**
	 * Entries are in order, so VERSIONS[i].versionNumber equals i + 1.
	 */
	public static final Version[] VERSIONS = new Version[]{
			new Version(1, 10, 10, 8, 8, new ECBlocks(5, new ECBlock(1, 3))),
			new Version(2, 12, 12, 10, 10, new ECBlocks(7, new ECBlock(1, 5))),
			new Version(3, 14, 14, 12, 12, new ECBlocks(10, new ECBlock(1, 8))),
			new Version(4, 16, 16, 14, 14, new ECBlocks(12, new ECBlock(1, 12))),
			new Version(5, 18, 18, 16, 16, new ECBlocks(14, new ECBlock(1, 18))),
			new Version(6, 20, 20, 18, 18, new ECBlocks(18, new ECBlock(1, 22))),
			new Version(7, 22, 22, 20, 20, new ECBlocks(20, new ECBlock(1, 30))),
			new Version(8, 24, 24, 22, 22, new ECBlocks(24, new ECBlock(1, 36))),
			new Version(9, 26, 26, 24, 24, new ECBlocks(28, new ECBlock(1, 44))),
			new Version(10, 32, 32, 14, 14, new ECBlocks(36, new ECBlock(1, 62))),
			new Version(11, 36, 36, 16, 16, new ECBlocks(42, new ECBlock(1, 86))),
			new Version(12, 40, 40, 18, 18, new ECBlocks(48, new ECBlock(1, 114))),
			new Version(13, 44, 44, 20, 20, new ECBlocks(56, new ECBlock(1, 144))),
			new Version(14, 48, 48, 22, 22, new ECBlocks(68, new ECBlock(1, 174))),
			new Version(15, 52, 52, 24, 24, new ECBlocks(42, new ECBlock(2, 102))),
			new Version(16, 64, 64, 14, 14, new ECBlocks(56, new ECBlock(2, 140))),
			new Version(17, 72, 72, 16, 16, new ECBlocks(36, new ECBlock(4,  92))),
			new Version(18, 80, 80, 18, 18, new ECBlocks(48, new ECBlock(4, 114))),
			new Version(19, 88, 88, 20, 20, new ECBlocks(56, new ECBlock(4, 144))),
			new Version(20, 96, 96, 22, 22, new ECBlocks(68, new ECBlock(4, 174))),
			new Version(21, 104, 104, 24, 24, new ECBlocks(56, new ECBlock(6, 136))),
			new Version(22, 120, 120, 18, 18, new ECBlocks(68, new ECBlock(6, 175))),
			new Version(23, 132, 132, 20, 20, new ECBlocks(62, new ECBlock(8, 163))),
			new Version(24, 144, 144, 22, 22, new ECBlocks(62, new ECBlock(8, 156), new ECBlock(2, 155))),
			new Version(25, 8, 18, 6, 16, new ECBlocks(7, new ECBlock(1, 5))),
			new Version(26, 8, 32, 6, 14, new ECBlocks(11, new ECBlock(1, 10))),
			new Version(27, 12, 26, 10, 24, new ECBlocks(14, new ECBlock(1, 16))),
			new Version(28, 12, 36, 10, 16, new ECBlocks(18, new ECBlock(1, 22))),
			new Version(29, 16, 36, 14, 16, new ECBlocks(24, new ECBlock(1, 32))),
			new Version(30, 16, 48, 14, 22, new ECBlocks(28, new ECBlock(1, 49)))
	};

}
