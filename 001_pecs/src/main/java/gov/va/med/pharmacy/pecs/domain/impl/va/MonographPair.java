/*
 * Pairs two monograph ids, one forward and one reverse, as a serializable value whose equals and
 * hashCode use both fields. Order matters: forward 1 with reverse 2 is not equal to forward 2 with
 * reverse 1.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

import java.io.Serializable;

public class MonographPair implements Serializable {

	private static final long serialVersionUID = 2920156991537677602L;

	private long forwardMonograph;
	private long reverseMonograph;
	
	public long getForwardMonograph() {
		return forwardMonograph;
	}
	public void setForwardMonograph(final long forwardMonograph) {
		this.forwardMonograph = forwardMonograph;
	}
	public long getReverseMonograph() {
		return reverseMonograph;
	}
	public void setReverseMonograph(final long reverseMonograph) {
		this.reverseMonograph = reverseMonograph;
	}
	@Override
	public String toString() {
		return "MonographPair [forwardMonograph=" + forwardMonograph
				+ ", reverseMonograph=" + reverseMonograph + "]";
	}
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Comparing exact classes instead of using instanceof means no subclass instance ever
		// equals a MonographPair, so equals stays symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final MonographPair other = (MonographPair) obj;
		if (this.forwardMonograph != other.forwardMonograph) {
			return false;
		}
		if (this.reverseMonograph != other.reverseMonograph) {
			return false;
		}
		return true;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds each long to an int by XOR-ing its high and low halves; for example, forward 1 and
		// reverse 2 give 31*(31*1+1)+2 = 994.
		result = prime * result
				+ (int) (this.forwardMonograph ^ (this.forwardMonograph >>> 32));
		result = prime * result
				+ (int) (this.reverseMonograph ^ (this.reverseMonograph >>> 32));
		return result;
	}
}
