package app.qrcode;

/**
 * A block of data: the number of data codewords in it and its codewords.
 */
public final class DataBlock {

	public final int numDataCodewords;
	public final byte[] codewords;

	/**
	 * Keeps the given array reference; no copy is made.
	 */
	public DataBlock(int numDataCodewords, byte[] codewords) {
		this.numDataCodewords = numDataCodewords;
		this.codewords = codewords;
	}

}
