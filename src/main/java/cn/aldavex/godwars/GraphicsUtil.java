/*
 * Integer 2D hit tests for points, rectangles, circles and segments, plus distance. Segment tests
 * begin with a bounding-box check and then use the sign of the cross product to find which side of
 * a line a point lies on.
 */
package cn.aldavex.godwars;

public class GraphicsUtil {

	private static int CROSS_PRODUCT (int ax,int ay,int bx,int by){
		return ax*by-bx*ay;
	}

	/**
	 * The x range is half-open but the y range includes both edges: with rx=0 and rw=10, x=10 is
	 * outside, while y=ry+rh is inside.
	 */
	public static boolean dot_in_rect(int x,int y,int rx,int ry,int rw,int rh){
		return ((x>=rx&&x<rx+rw)&&(y>=ry&&y<=ry+rh));
	}

	public static boolean rect_over_rect(int rx1,int ry1,int rw1,int rh1,int rx2,int ry2,int rw2,int rh2){
		return((rx1<=rx2+rw2)&&(rx1+rw1>=rx2)&&(ry1<=ry2+rh2)&&(ry1+rh1>=ry2));
	}

	/**
	 * Compares squared values to avoid a root: centres 3 and 4 apart give 25, and radii 2 and 3
	 * also give 25, so touching circles count as overlapping.
	 */
	public static boolean cir_over_cir(int cx1,int cy1,int rad1,int cx2,int cy2,int rad2){
		int disSquare=(cx1-cx2)*(cx1-cx2)+(cy1-cy2)*(cy1-cy2);
		int radSquare=(rad1+rad2)*(rad1+rad2);
		return disSquare<=radSquare;
	}

	public static boolean line_cross_line(int x1,int y1,int x2,int y2,int x3,int y3,int x4,int y4){
		if(!rect_over_rect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2-x1), Math.abs(y2-y1), Math.min(x3, x4), Math.min(y3, y4), Math.abs(x4-x3), Math.abs(y4-y3)))
			return false;
		else{
			int c0=CROSS_PRODUCT(x1-x3, y1-y3, x4-x3, y4-y3);
			int c1=CROSS_PRODUCT(x4-x3, y4-y3, x2-x3, y2-y3);
			// c1 swaps its operands, so this product is negative only when P1 and P2 lie strictly
			// on the same side of line P3P4. A zero, meaning an endpoint on the line, still counts
			// as a crossing.
			if((c0*c1)<0)return false;
			int c2=CROSS_PRODUCT(x3-x1, y3-y1, x2-x1, y2-y1);
			int c3=CROSS_PRODUCT(x2-x1, y2-y1, x4-x1, y4-y1);
			if((c2*c3)<0)return false;
		}	
		return true;
	}


	public static boolean dot_in_line(int x,int y,int lx,int ly,int rx,int ry){
		int c0=CROSS_PRODUCT(lx-x, ly-y, x-rx, y-ry);
		return (x>=Math.min(lx, rx)&&x<=Math.max(lx, rx)&&y>=Math.min(ly, ry)&&y<=Math.max(ly, ry)&&c0==0);
	}

	/**
	 * Computes ly + (testX-lx)*(ry-ly)/(rx-lx) with one truncating division: (0,0)-(4,2) at
	 * testX=2 gives 4/4 = 1. A vertical line divides by zero.
	 */
	public static int getDotYonLine(int lx,int ly,int rx,int ry,int testX){
		return ((testX-lx)*(ry-ly)+(rx-lx)*ly)/(rx-lx);
	}

	public static int getDotXonLine(int lx,int ly,int rx,int ry,int testY){
		return ((testY-ly)*(rx-lx)+(ry-ly)*lx)/(ry-ly);
	}

	/**
	 * Rejects a segment when both of its ends lie past the same side. Otherwise it finds the
	 * line's y at the left and right edges and rejects only if the whole rectangle lies above or
	 * below both values.
	 */
	public static boolean line_cross_rect(int lx,int ly,int rx,int ry,int rx0,int ry0,int rw,int rh){
		if((lx<rx0&&rx<rx0)||(lx>rx0+rw&&rx>rx0+rw)||(ly<ry0&&ry<ry0)||(ly>ry0+rh&&ry>ry0+rh))
			return false;
		else{
			// This early return also keeps getDotYonLine from dividing by zero on a vertical
			// segment.
			if(lx==rx||ly==ry)
				return true;

			int lx00=Math.min(lx, rx);
			int lx0=lx!=lx00?rx:lx;
			int ly0=lx!=lx00?ry:ly;
			int lx1=lx!=lx00?lx:rx;
			int ly1=lx!=lx00?ly:ry;
			int gety0=getDotYonLine(lx0, ly0, lx1, ly1, rx0);
			int gety1=getDotYonLine(lx0, ly0, lx1, ly1, rx0+rw);
			if((ry0<gety0&&ry0<gety1&&ry0+rh<gety0&&ry0+rh<gety1)||
					(ry0>gety0&&ry0>gety1&&ry0+rh>gety0&&ry0+rh>gety1)){
				return false;
			}
			else
				return true;

		}

	}

	
	public static int distance(int x0, int y0,int x1, int y1) {
		int x = x0 - x1;
		int y = y0 - y1;
		return MathUtil.square_root(MathUtil.square(x) + MathUtil.square(y));
	}
}
