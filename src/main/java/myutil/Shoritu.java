/*
 * Accumulates the visit count and score sum for one action and derives their mean, which orders
 * instances when sorting; unvisited actions get mean rinf.
 */
package myutil;

import enumerate.Action;

import java.io.Serializable;

class Shoritu implements Serializable,Comparable{
	final static double rinf = -1.0e3;
	Action action;
	int n = 0;
	double sum = 0.;
	double mean = 0;
	public Shoritu(Action a){
		action = a;
	}
	public void visit(double s){
		n++;
		sum += s;
	}
	@Override
	public int compareTo(Object arg) {
		return Double.compare(mean, ((Shoritu)arg).mean);
	}
	public void setMeanScore(){
		if(n == 0){
			mean = rinf;
		}else{
			mean = sum / n;
		}
	}
}
